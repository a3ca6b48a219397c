/*
 * Wraps a single result value.
 */
package unnamed;

/** A boxed outcome, as Kotlin's Result: a value, or a ResultFailure holding the failure. */
public final class OutcomeBox {
    public final Object value;

    public OutcomeBox(Object value) {
        this.value = value;
    }

    /**
     * Works on the raw result, not on a box: a ResultFailure gives its exception, and anything
     * else, null included, gives null.
     */
    public static Throwable exceptionOf(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
