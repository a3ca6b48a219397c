/*
 * An immutable load-error decision: the action type, the wait before retrying in milliseconds, and
 * whether to reset the error count.
 */
package unnamed;

/** ExoPlayer's LoadErrorAction; types 0 and 1 retry, 2 and 3 don't (3: fatal). */
public final class RetryAction {
    public final int type;
    public final long retryDelayMs;
    public final boolean resetErrorCount;

    public RetryAction(int type, long retryDelayMs, boolean resetErrorCount) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
        this.resetErrorCount = resetErrorCount;
    }
}
