/*
 * An array-backed list whose live elements fill array from 0 to size; add grows the storage on
 * demand.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/** The list of a repeated message or string field. */
public final class ProtobufArrayList extends AbstractProtobufList implements RandomAccess {
    /** The shared empty list every new message starts with. */
    public static final ProtobufArrayList EMPTY_LIST = new ProtobufArrayList(new Object[0], 0, false);
    private Object[] array;
    private int size;

    private ProtobufArrayList(Object[] array, int size, boolean mutable) {
        this.array = array;
        this.size = size;
        this.isMutable = mutable;
    }

    @Override public Object get(int index) {
        // Checks against size, not array.length, so the spare slots past the last element are
        // never returned.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        return array[index];
    }

    @Override public int size() {
        return size;
    }

    @Override public boolean add(Object element) {
        ensureMutable();
        // When the array is full, copies into a new array that growCapacity sizes for at least one
        // more slot.
        if (size == array.length) array = Arrays.copyOf(array, WireFormatUtil.growCapacity(size, size + 1));
        array[size++] = element;
        modCount++;
        return true;
    }

    @Override public ProtobufArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it throws; size 3 with capacity 10 gives a
        // copy with seven null spare slots.
        if (capacity < size) throw new IllegalArgumentException();
        return new ProtobufArrayList(Arrays.copyOf(array, capacity), size, true);
    }
}
