/*
 * Boxes a failure so that a dispatched resume can tell it apart from a plain result.
 */
package unnamed;

/** The state of a continuation that is to resume with a failure. */
public final class CompletedFailure {
    public final Throwable cause;

    public CompletedFailure(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
