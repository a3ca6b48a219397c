/*
 * Delivers a pay answer to a waiting MethodResult; it is a Runnable so that it can be posted to
 * the main thread.
 */
package unnamed;

/** A pay answer run on the main thread, selected by {@code kind}. */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MainThreadTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Any kind other than 0 takes the pending-pay path below.
        if (kind == 0) {
            // Alipay: first is PayTask's result map (null on failure), second the waiting result.
            ((MethodResult) second).success(first);
            return;
        }
        // kind 1, WeChat after the app resumes: first is the pay that was pending; when it still is,
        // no answer came from WeChat, and it is answered with -2 as a replaced pay is.
        if (AppBridge.pendingResult == first) {
            // Cleared before answering, so anything that reads pendingResult afterwards no longer
            // sees this pay as waiting.
            AppBridge.pendingResult = null;
            ((MethodResult) first).success(-2);
        }
    }
}
