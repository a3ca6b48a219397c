package unnamed;

/** Reports a bad argument as IllegalArgumentException. */
public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
