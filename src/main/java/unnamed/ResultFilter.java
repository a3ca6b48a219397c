package unnamed;

import java.util.Set;

/** Passes on the results that its input includes and excludes; kind selects the subclass's rule. */
public class ResultFilter {
    public final int kind;
    public final FilterSpec spec;
    public final Subject subject;

    public ResultFilter(int kind, FilterSpec spec, Subject subject) {
        this.kind = kind;
        this.spec = spec;
        this.subject = subject;
    }

    public Set includedResults(FilterInput input) {
        return input.included;
    }

    public Set excludedResults(FilterInput input) {
        return input.excluded;
    }
}
