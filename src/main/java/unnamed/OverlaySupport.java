/*
 * Checks whether the store package is installed by asking the package manager for it.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The overlay is shown by the Play Store app, so it is available only where that is installed. */
public final class OverlaySupport {
    public static final String STORE_PACKAGE = "com.android.vending";

    public static boolean isAvailable(Context context) {
        try {
            // Flags 0 ask for no extra package data; only whether the lookup throws
            // NameNotFoundException matters.
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
