/*
 * Every method always throws and never returns normally, so a caller can rely on the lines after a
 * call being unreachable for that input. noSuchElement throws with no message.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Throws the standard exceptions for the callers that report a failure by calling a method. */
public final class Failures {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
