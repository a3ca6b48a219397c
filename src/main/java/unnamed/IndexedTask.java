package unnamed;

/** A shared task of the merged coroutine library, selected by kind. */
public final class IndexedTask {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }
}
