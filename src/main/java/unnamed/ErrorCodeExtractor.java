/*
 * Keeps one compiled pattern, possibly null, fixed at construction.
 */
package unnamed;

import java.util.regex.Pattern;

/** Finds an adapter's own error code in its message; no pattern finds none. */
public final class ErrorCodeExtractor {
    public final Pattern pattern;

    public ErrorCodeExtractor(Pattern pattern) {
        this.pattern = pattern;
    }
}
