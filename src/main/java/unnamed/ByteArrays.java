/*
 * Turns each byte into text and concatenates the results; an empty array gives an empty string.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ByteArrays {
    /** Joins each byte's transform without a separator. */
    public static String joinToString(byte[] bytes, Function1 transform) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(transform.invoke(b));
        }
        return out.toString();
    }
}
