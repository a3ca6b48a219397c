/*
 * Both methods throw unconditionally and identically, so neither ever returns, and code after a
 * call to either never runs.
 */
package unnamed;

/** Throws IllegalStateException for callers that report a failure by calling a method. */
public final class StateErrors {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
