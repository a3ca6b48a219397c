/*
 * One static check that runs before a step reads its input.
 */
package unnamed;

import kotlin.ResultKt;

/** Kotlin's Result checks for a step's input. */
public final class ResultUtils {
    /** Throws the exception of a failed outcome (Kotlin's or ResultFailure); a value passes. */
    public static void throwOnFailure(Object result) {
        // A ResultFailure is first rebuilt as Kotlin's failure value, so the same call throws its
        // exception.
        ResultKt.throwOnFailure(result instanceof ResultFailure ? ResultKt.createFailure(((ResultFailure) result).exception) : result);
    }
}
