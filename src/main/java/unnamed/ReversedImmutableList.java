/*
 * Reverse-order view of another immutable list that copies no elements; each index i maps to
 * size-1-i in the wrapped list.
 */
package unnamed;

public final class ReversedImmutableList
        extends ImmutableListBase {
    public final transient ImmutableListBase originalList;

    public ReversedImmutableList(ImmutableListBase originalList) {
        super(1);
        this.originalList = originalList;
    }

    @Override
    public final boolean contains(Object object) {
        return this.originalList.contains(object);
    }

    @Override
    public final Object get(int n) {
        Utils.checkElementIndex(n, this.originalList.size());
        // With size 5, get(1) reads original index 3.
        return this.originalList.get(this.originalList.size() - 1 - n);
    }

    @Override
    public final int indexOf(Object object) {
        // The first match in reversed order is the last match in the original, which is why this
        // uses lastIndexOf and lastIndexOf below uses indexOf.
        int n = this.originalList.lastIndexOf(object);
        if (n >= 0) {
            return this.originalList.size() - 1 - n;
        }
        return -1;
    }

    @Override
    public final ImmutableListBase reverse() {
        // Reversing twice gives back the original list itself, not another wrapper.
        return this.originalList;
    }

    @Override
    public final ImmutableListBase subList(int n, int n2) {
        Utils.checkPositionIndexes(n, n2, this.originalList.size());
        // The half-open range [n, n2) maps to [size-n2, size-n); with size 5, subList(1, 3) takes
        // original indexes 2 to 4 and reverses them, giving original elements 3 then 2.
        return this.originalList.subList(this.originalList.size() - n2, this.originalList.size() - n).reverse();
    }

    @Override
    public final int lastIndexOf(Object object) {
        int n = this.originalList.indexOf(object);
        if (n >= 0) {
            return this.originalList.size() - 1 - n;
        }
        return -1;
    }

    @Override
    public final int size() {
        return this.originalList.size();
    }
}
