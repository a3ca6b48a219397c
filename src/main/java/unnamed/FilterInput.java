/*
 * Holds the two result sets, included and excluded, exactly as passed, without copying them.
 */
package unnamed;

import java.util.Set;

/** The results that a filter is asked about. */
public final class FilterInput {
    public final Set included;
    public final Set excluded;

    public FilterInput(Set included, Set excluded) {
        this.included = included;
        this.excluded = excluded;
    }
}
