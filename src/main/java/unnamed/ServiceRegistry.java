package unnamed;

public final class ServiceRegistry {
    public final ServiceConfig config;

    public ServiceRegistry(ServiceConfig config) {
        this.config = config;
    }

    /** The backend registered under the name, or null. */
    public q32 a(String backendName) {
        return config.backends.get(backendName);
    }
}
