/*
 * Only callable on API 28 or later, since older platforms lack getLongVersionCode.
 */
package unnamed;

import android.content.pm.PackageInfo;

/** Calls added in API 28. */
public final class ApiCompat28 {
    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }
}
