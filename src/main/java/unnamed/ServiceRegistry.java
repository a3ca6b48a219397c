/*
 * Looks up a transport backend by name in the shared ServiceConfig map; a null name makes
 * ConcurrentHashMap throw.
 */
package unnamed;

public final class ServiceRegistry {
    public final ServiceConfig config;

    public ServiceRegistry(ServiceConfig config) {
        this.config = config;
    }

    /** The backend registered under the name, or null. */
    public TransportBackend get(String backendName) {
        return config.backends.get(backendName);
    }
}
