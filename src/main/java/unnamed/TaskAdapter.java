/*
 * Runs one fetch synchronously on whichever thread calls run, then settles the shared result with
 * what the fetch produced.
 */
package unnamed;

/** Kind 10: fetches from the source and settles the result with the value or the failure. */
public final class TaskAdapter implements Runnable {
    public final RequestSource source;
    public final RequestParams params;
    public final ResultFuture result;

    public TaskAdapter(AppBridge owner, RequestSource source, RequestParams params, ResultFuture result, int kind, boolean unused) {
        this.source = source;
        this.params = params;
        this.result = result;
    }

    @Override public void run() {
        // Only Exception is caught, so an Error thrown by fetch propagates out of run; the casts
        // need the result to be a SettableResult.
        try {
            ((SettableResult) result).set(source.fetch(params));
        } catch (Exception e) {
            ((SettableResult) result).setException(e);
        }
    }
}
