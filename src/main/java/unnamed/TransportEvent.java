/*
 * The payload array is kept by reference, not copied, and metadata starts as an empty mutable map
 * that callers fill.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A transport event: its name, payload and metadata. */
public final class TransportEvent {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata = new HashMap<>();

    public TransportEvent(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
