/*
 * concat appends both strings to the given builder and returns its entire content, earlier text
 * included.
 */
package unnamed;

/** String helpers of the merged libraries. */
public final class Strings {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
