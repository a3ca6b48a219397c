/*
 * Stores the array as given and indexes it directly, so get throws ArrayIndexOutOfBoundsException
 * outside 0 to size - 1. copyOf reuses an existing FrozenList as it is. Any other collection is
 * copied through toArray's fresh array, so later changes to that source do not show.
 */
package unnamed;

import java.util.Collection;

/** Guava's RegularImmutableList: an ImmutableListBase over a copied array (kind 2). */
public final class FrozenList extends ImmutableListBase {
    public final Object[] items;

    public FrozenList(Object[] items) {
        super(2);
        this.items = items;
    }

    /** Returns the list itself when it is already a FrozenList. */
    public static FrozenList copyOf(Collection<?> collection) {
        return collection instanceof FrozenList ? (FrozenList) collection : new FrozenList(collection.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
