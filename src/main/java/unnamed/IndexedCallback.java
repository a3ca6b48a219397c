/*
 * Carries no state or methods, so every instance behaves alike.
 */
package unnamed;

/** A shared callback of the merged coroutine library. */
public final class IndexedCallback {
    public IndexedCallback(int kind) {
    }
}
