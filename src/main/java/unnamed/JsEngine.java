/*
 * destroyable is volatile, so a mark made on one thread is seen by the others.
 */
package unnamed;

/** A loaded JS engine; one marked destroyable is let go once nothing uses it. */
public final class JsEngine {
    public volatile boolean destroyable;

    public void markDestroyable() {
        destroyable = true;
    }
}
