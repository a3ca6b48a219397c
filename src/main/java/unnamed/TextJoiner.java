/*
 * Both methods append their parts in argument order to the caller's builder and return its full
 * content, so any text already in the builder comes first.
 */
package unnamed;

/** Appends three parts to a builder sized by the caller. */
public final class TextJoiner {
    public static String join3(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    public static String join4(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
