/*
 * Holds a connection table, a bound flag and change listeners; notifyChanged runs every listener
 * in turn on the calling thread.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalServer {
    public final ConnectionTable connections = new ConnectionTable();
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean bound;

    public void notifyChanged() {
        // A listener that throws stops the loop, and its exception reaches the caller.
        for (Runnable listener : listeners) listener.run();
    }
}
