/*
 * Holds the registry and recorder it is given, plus one class-wide java.util.logging logger named
 * after this class; it has no methods of its own.
 */
package unnamed;

import java.util.logging.Logger;

/** Transport's scheduler: registry finds the backend, recorder keeps the decorated events (see EventStoreTask). */
public final class TransportScheduler {
    public static final Logger logger = Logger.getLogger(TransportScheduler.class.getName());
    public final ServiceRegistry registry;
    public final EventRecorder recorder;

    public TransportScheduler(ServiceRegistry registry, EventRecorder recorder) {
        this.registry = registry;
        this.recorder = recorder;
    }
}
