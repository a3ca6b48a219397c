/*
 * Reads every group from match.matcher when asked, so it reflects the matcher's current match.
 * size counts group 0, the whole match, plus each capturing group: for "(a)(b)?" it is 3.
 */
package unnamed;

import java.util.AbstractList;

/** A match's groups by index, "" for a group that took no part. */
public final class GroupValueList extends AbstractList<String> {
    public final RegexMatch match;

    public GroupValueList(RegexMatch match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }
}
