/*
 * Both methods return the FilterInput's own set objects, not copies, so changes made through them
 * reach the input.
 */
package unnamed;

import java.util.Set;

/** Passes on the results that its input includes and excludes. */
public class ResultFilter {
    public ResultFilter(int kind, FilterSpec spec, Subject subject) {
    }

    public Set includedResults(FilterInput input) {
        return input.included;
    }

    public Set excludedResults(FilterInput input) {
        return input.excluded;
    }
}
