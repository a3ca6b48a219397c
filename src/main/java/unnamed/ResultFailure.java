/*
 * An immutable wrapper for a Throwable, which ResultUtils.throwOnFailure recognizes and throws.
 */
package unnamed;

/** A failed outcome holding its exception, as Kotlin's Result.Failure. */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
