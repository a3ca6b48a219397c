/*
 * Eagerly built shared instance that owns one ServiceRegistry made from a new ServiceConfig.
 */
package unnamed;

public final class ServiceHolder {
    public final ServiceRegistry service;
    public static final ServiceHolder instance = new ServiceHolder();

    public ServiceHolder() {
        ServiceConfig config = new ServiceConfig();
        this.service = new ServiceRegistry(config);
    }
}
