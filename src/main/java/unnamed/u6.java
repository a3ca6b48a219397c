package unnamed;

/** A Pigeon error as Dart sees it: a code, a message and details. */
public final class u6 extends RuntimeException {
    public final String code;
    public final Object details;

    public u6(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
