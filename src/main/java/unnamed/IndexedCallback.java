package unnamed;

/** A shared callback of the merged coroutine library, selected by kind. */
public final class IndexedCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }
}
