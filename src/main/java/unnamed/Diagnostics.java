/*
 * Sends warnings to Android's log under the Diagnostics tag.
 */
package unnamed;

import android.util.Log;

public final class Diagnostics {
    /** Logs a problem that the caller goes on from. */
    public static void report(String message) {
        Log.w("Diagnostics", message);
    }
}
