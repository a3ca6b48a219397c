/*
 * Both views read through to this list on every call rather than copying it.
 */
package unnamed;

import java.util.AbstractList;

/** An unmodifiable list, as Guava's ImmutableList: views for sub-ranges and the reverse order. */
public abstract class ImmutableListBase extends AbstractList<Object> {
    public ImmutableListBase(int kind) {
    }

    public ImmutableListBase reverse() {
        // A list of zero or one element reads the same reversed, so the list itself is returned.
        return size() <= 1 ? this : new ReversedImmutableList(this);
    }

    @Override
    public ImmutableListBase subList(int from, int to) {
        // Requires 0 <= from <= to <= size. For subList(2, 5), get(0) reads outer.get(2) and size
        // is 3.
        Utils.checkPositionIndexes(from, to, size());
        ImmutableListBase outer = this;
        return new ImmutableListBase(0) {
            @Override
            public Object get(int index) {
                Utils.checkElementIndex(index, to - from);
                return outer.get(from + index);
            }

            @Override
            public int size() {
                return to - from;
            }
        };
    }
}
