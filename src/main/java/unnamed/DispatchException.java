/*
 * Wraps a dispatcher's failure in a message that names the dispatcher and the context, keeping the
 * original as the cause.
 */
package unnamed;

/** A dispatcher failed while deciding or dispatching. */
public final class DispatchException extends RuntimeException {
    public DispatchException(Throwable cause, Dispatcher dispatcher, ExecutionContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
    }
}
