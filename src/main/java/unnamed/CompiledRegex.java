/*
 * Compiles a regex once at construction so that every later whole-input match reuses the same
 * Pattern.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CompiledRegex {
    public final Pattern pattern;

    public CompiledRegex(String regex) {
        // An invalid regex throws PatternSyntaxException here, at construction, not at match time.
        this.pattern = Pattern.compile(regex);
    }

    /** Whether the whole input matches. */
    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
