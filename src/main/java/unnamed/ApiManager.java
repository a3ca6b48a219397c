/*
 * Holds connections in a concurrent map keyed by ConnectionKey, plus the handler given at
 * construction.
 */
package unnamed;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The API connections by key, and the handler their statuses are handled on. */
public final class ApiManager {
    public final Handler handler;
    /**
     * ConcurrentHashMap rejects null keys and null values.
     */
    public final Map<ConnectionKey, ApiConnection> connections = new ConcurrentHashMap<>();

    public ApiManager(Handler handler) {
        this.handler = handler;
    }
}
