/*
 * A concurrent map lets backends be registered and looked up from different threads.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The transport's backends by name. */
public final class ServiceConfig {
    public final Map<String, TransportBackend> backends = new ConcurrentHashMap<>();
}
