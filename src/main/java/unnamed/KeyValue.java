/*
 * Defines no equals, so two pairs with the same contents are still different objects.
 */
package unnamed;

/** A key with its value, an entry for Maps.mapOf. */
public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
