/*
 * Formats ints into messages by plain string concatenation.
 */
package unnamed;

/** Builds the messages that the callers report. */
public final class TextFormatter {
    public static String join(String prefix, int value) {
        // Appends the decimal text of value, e.g. join("n=", 7) gives "n=7".
        return prefix + value;
    }

    /** Gives firstLabel + first + secondLabel + second. */
    public static String concat(int first, int second, String firstLabel, String secondLabel) {
        // For example, concat(3, 4, "a=", ", b=") gives "a=3, b=4".
        return firstLabel + first + secondLabel + second;
    }
}
