/*
 * Two parallel arrays hold a tag and its value at the same index, and count is the number of slots
 * filled.
 */
package unnamed;

import java.util.Arrays;

/** Fields a message does not declare, kept by tag in the order read. */
public final class UnknownFieldStore {
    public int count;
    public int[] tags = new int[8];
    public Object[] objects = new Object[8];
    public boolean mutable = true;

    public static UnknownFieldStore create() {
        return new UnknownFieldStore();
    }

    public void put(int tag, Object value) {
        if (!mutable) throw new UnsupportedOperationException();
        if (count == tags.length) {
            // Grows by half when full, so 8 slots become 12 and then 18, and objects is resized to
            // match.
            tags = Arrays.copyOf(tags, count + (count >> 1));
            objects = Arrays.copyOf(objects, tags.length);
        }
        tags[count] = tag;
        objects[count++] = value;
    }

    public UnknownFieldStore copy() {
        UnknownFieldStore copy = new UnknownFieldStore();
        copy.count = count;
        copy.tags = tags.clone();
        // clone copies the arrays but not their values, so both stores share the value objects
        // while later puts stay separate.
        copy.objects = objects.clone();
        return copy;
    }
}
