/*
 * An unchecked exception with a fixed message, so no catch clause is required.
 */
package unnamed;

/** A url was to be opened while no activity is attached. */
public final class NoActivityException extends RuntimeException {
    public NoActivityException() {
        super("Launching a URL requires a foreground activity.");
    }
}
