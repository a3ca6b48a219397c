package unnamed;

/** A failed outcome holding its exception, as Kotlin's Result.Failure. */
public final class yl1 {
    public final Throwable exception;

    public yl1(Throwable exception) {
        this.exception = exception;
    }
}
