package unnamed;

/** A Pigeon error as Dart sees it: a code, a message and details. */
public final class u6 extends RuntimeException {
    public u6(String code, String message, Object details) {
        super(message);
    }
}
