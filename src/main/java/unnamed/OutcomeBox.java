package unnamed;

/** A boxed outcome, as Kotlin's Result: a value, or a yl1 holding the failure. */
public final class OutcomeBox {
    public final Object value;

    public OutcomeBox(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof yl1 ? ((yl1) result).exception : null;
    }
}
