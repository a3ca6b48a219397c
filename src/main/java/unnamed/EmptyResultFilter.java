/*
 * Filter whose queries return an empty set on both the included and excluded side when its mode is
 * 1, and otherwise behave exactly like the base result filter.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyResultFilter extends ResultFilter
{
    public final int mode;

    public EmptyResultFilter(final FilterSpec spec, final Subject subject, final int mode) {
        // The first base argument is fixed at 1 for every instance, while mode is stored
        // separately and read on each query.
        super(1, spec, subject);
        this.mode = mode;
    }

    // Mode 1 reports no results; other modes defer to the base filter.
    @Override
    public Set includedResults(final FilterInput input) {
        switch (this.mode) {
            case 1: {
                return Collections.EMPTY_SET;
            }
            default: {
                return super.includedResults(input);
            }
        }
    }

    /**
     * Follows the same mode rule as includedResults, so mode 1 yields empty sets on both sides.
     */
    @Override
    public Set excludedResults(final FilterInput input) {
        switch (this.mode) {
            case 1: {
                return Collections.EMPTY_SET;
            }
            default: {
                return super.excludedResults(input);
            }
        }
    }
}
