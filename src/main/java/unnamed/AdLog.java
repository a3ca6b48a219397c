/*
 * Static logging under the "Ads" tag: errors and info always print, while trace prints only when
 * the tag is loggable at VERBOSE.
 */
package unnamed;

import android.util.Log;

public final class AdLog {
    public static final String TAG = "Ads";
    public static int level = Log.INFO;

    public static void trace(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) Log.v(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void print(String text) {
        Log.i(TAG, text);
    }
}
