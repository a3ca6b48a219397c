/*
 * Holds nothing and does nothing, so any instance serves equally.
 */
package unnamed;

/** A shared task of the merged coroutine library. */
public final class IndexedTask {
    public IndexedTask(int kind) {
    }
}
