/*
 * Holds the application, the executor and the backend configuration together; the constructor
 * stores the first three arguments and keeps no other state.
 */
package unnamed;

import android.app.Application;

import java.util.concurrent.Executor;

/** The transport client: what it sends goes through its backends, on executor. */
public final class ServiceClient {
    public final Application application;
    public final Executor executor;
    public final ServiceConfig config;

    public ServiceClient(Application application, Executor executor, ServiceConfig config, boolean started) {
        this.application = application;
        this.executor = executor;
        this.config = config;
    }
}
