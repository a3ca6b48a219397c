/*
 * Builds, once at class load, one comma-separated line of device, model, manufacturer and SDK
 * level.
 */
package unnamed;

import android.os.Build;

public final class MediaUtil {
    public static final String DEVICE_INFO =
            Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
}
