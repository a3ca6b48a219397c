/*
 * Holds state only; lock is a fresh Object that callers can synchronize on around the other
 * fields.
 */
package unnamed;

/** Holds the current JS engine; status 0 means no load is running. */
public final class JsEngineManager {
    public final Object lock = new Object();
    public int status;
    public JsEngine engine;
    public EventRecorder tracker;
}
