/*
 * Maps port numbers to endpoints in a concurrent map, so threads can add and look up entries
 * without locking.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConnectionTable {
    public final Entries entries = new Entries();

    public static final class Entries {
        public final Map<Integer, Endpoint> byPort = new ConcurrentHashMap<>();
    }
}
