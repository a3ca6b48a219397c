package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result checks for a step's input. */
public final class ResultUtils {
    /** Throws the exception of a failed outcome (Kotlin's or yl1); a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result instanceof yl1 ? ResultKt.createFailure(((yl1) result).exception) : result);
    }
}
