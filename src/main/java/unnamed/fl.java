package unnamed;

import android.os.Build;

/** The default backend: adds the device's details to the event's metadata. */
public final class fl implements q32 {
    @Override public ye a(ye event) {
        event.c.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        event.c.put("model", Build.MODEL);
        return event;
    }
}
