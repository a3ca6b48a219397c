/*
 * Reserves room for a copy of an iterable: a Collection gives its own size, and anything else gets
 * a fixed guess of 10.
 */
package unnamed;

import java.util.Collection;

/** The size to reserve for a copy of an iterable, as Kotlin's collectionSizeOrDefault. */
public final class CollectionSizes {
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
