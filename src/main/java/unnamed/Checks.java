/*
 * Static helpers that throw on failed checks; fail(String) throws a checked IOException without a
 * throws clause.
 */
package unnamed;

import java.io.IOException;

/** Equality and argument checks shared by the app's code and the merged protobuf runtime. */
public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        // Null-safe: (null, null) is true, (null, x) is false, and otherwise first.equals(second)
        // decides.
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void reportNull(String name) {
        throw new NullPointerException(name + " must not be null");
    }

    /** Throws the protobuf runtime's parse failure, an IOException, without declaring it. */
    public static void fail(String message) {
        // T is inferred as RuntimeException, so the compiler accepts the call while the
        // IOException still propagates at run time.
        Checks.<RuntimeException>sneakyThrow(new IOException(message));
    }

    public static void fail(Throwable cause) {
        // Wraps the cause in an unchecked RuntimeException.
        throw new RuntimeException(cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
