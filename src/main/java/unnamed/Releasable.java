/*
 * Implemented by holders that can be freed and that expose a call handle.
 */
package unnamed;

/** release() releases what it holds; getHandle() gives a handle on it, or null. */
public interface Releasable {
    void release();

    CallHandle getHandle();
}
