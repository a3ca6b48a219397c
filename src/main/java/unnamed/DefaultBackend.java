/*
 * Stamps each event's metadata with the Android API level as text and the device model, then
 * returns the same event object it changed.
 */
package unnamed;

import android.os.Build;

/** The default backend: adds the device's details to the event's metadata. */
public final class DefaultBackend implements TransportBackend {
    @Override public TransportEvent decorate(TransportEvent event) {
        event.metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        event.metadata.put("model", Build.MODEL);
        return event;
    }
}
