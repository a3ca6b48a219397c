/*
 * Maps class names to adapter info in a thread-safe map.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The adapters this app has, by class name. */
public final class AdapterRegistry {
    public final Map<String, AdapterInfo> adapters = new ConcurrentHashMap<>();

    /**
     * Returns null for an unknown name; a null name throws NullPointerException.
     */
    public AdapterInfo find(String className) {
        return adapters.get(className);
    }
}
