/*
 * Collects items in a growing ArrayList, and build hands that list to FrozenList.copyOf.
 */
package unnamed;

import java.util.ArrayList;

/** Guava's ImmutableList.Builder: collects the queue's media period ids. */
public final class PeriodListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public FrozenList build() {
        return FrozenList.copyOf(items);
    }
}
