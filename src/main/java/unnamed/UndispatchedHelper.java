/*
 * Finds whether a continuation is itself an undispatched coroutine.
 */
package unnamed;

public final class UndispatchedHelper {
    /** The undispatched coroutine that will restore the thread context, or null. */
    public static UndispatchedCoroutine updateUndispatched(TaskContinuation continuation, ExecutionContext context, Object oldState) {
        // The answer depends only on the continuation's type; context and oldState don't affect
        // it.
        return continuation instanceof UndispatchedCoroutine ? (UndispatchedCoroutine) continuation : null;
    }
}
