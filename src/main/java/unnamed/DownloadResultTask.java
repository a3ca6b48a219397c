/*
 * Finishes a download on whatever thread runs it. A stored error goes to BackgroundTask kind 2
 * with the method result. Otherwise the downloading flag is cleared and, unless the feature has
 * become unavailable, the result gets a ready state.
 */
package unnamed;

/** Answers a finished download on the main thread: the ready state, or its error (BackgroundTask kind 2). */
public final class DownloadResultTask implements Runnable {
    public final AppUpdateManager manager;
    public final MethodResult result;
    public final ResultHolder outcome;
    public final UpdateRequest request;

    public DownloadResultTask(AppUpdateManager manager, MethodResult result, ResultHolder outcome, UpdateRequest request, int kind) {
        this.manager = manager;
        this.result = result;
        this.outcome = outcome;
        this.request = request;
    }

    @Override
    public void run() {
        if (outcome.value != null) {
            new BackgroundTask(2, manager, outcome.value, result).run();
            return;
        }
        // Only the success path clears the flag here; the error path has already returned before
        // this line.
        manager.downloading.set(false);
        // When unavailable is set, success sends no reply at all.
        if (!manager.unavailable.get()) {
            // Both progress values are the full size, so the state reads as complete, for example
            // 2048 of 2048.
            result.success(AppUpdateManager.buildState(request.size, request.size, "ready"));
        }
    }
}
