/*
 * Keeps its values in a primitive array that grows on demand; only the first size slots belong to
 * the list.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/** The list of a repeated int32 field, kept unboxed. */
public final class IntValueList extends AbstractProtobufList implements RandomAccess {
    private int[] array;
    private int size;

    public IntValueList() {
        this(new int[10], 0);
    }

    private IntValueList(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public void addInt(int value) {
        ensureMutable();
        // When the array is full, it is regrown to the length that WireFormatUtil.growCapacity
        // gives for size + 1.
        if (size == array.length) array = Arrays.copyOf(array, WireFormatUtil.growCapacity(size, size + 1));
        array[size++] = value;
        // Bumping modCount lets AbstractList's iterators detect the change.
        modCount++;
    }

    @Override public Integer get(int index) {
        // Checks against size, not against the array length, so spare capacity can never be read.
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        return array[index];
    }

    @Override public int size() {
        return size;
    }

    @Override public IntValueList mutableCopyWithCapacity(int capacity) {
        // capacity must cover size. With size 3 and capacity 5, the copy keeps the three values
        // and has two spare slots.
        if (capacity < size) throw new IllegalArgumentException();
        return new IntValueList(Arrays.copyOf(array, capacity), size);
    }
}
