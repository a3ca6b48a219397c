/*
 * Keys by reference, not by equals, so two equal but distinct objects are separate entries;
 * containsInstance finds only the very object that was registered.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/** webview_flutter's instance manager: the host objects that Dart knows, by identity. */
public final class InstanceManager {
    public final Map<Object, Long> identifiers = new IdentityHashMap<>();

    /** Whether instance is registered. */
    public boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }
}
