/*
 * Holds the matcher of a match; groupValues stays null until some code fills it.
 */
package unnamed;

import java.util.regex.Matcher;

/** A successful match; groupValues is filled on first use. */
public final class RegexMatch {
    public final Matcher matcher;
    public GroupValueList groupValues;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
    }
}
