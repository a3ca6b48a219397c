/*
 * Sends error messages with their throwable to logcat under the tag "Logs".
 */
package unnamed;

import android.util.Log;

public final class Logs {
    public static void error(String message, Throwable error) {
        Log.e("Logs", message, error);
    }
}
