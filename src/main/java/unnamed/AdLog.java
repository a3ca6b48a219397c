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

    /** Prints in pieces of 4000 characters, as logcat cuts longer lines. */
    public static void print(String text) {
        for (int i = 0; i < text.length(); i += 4000) Log.i(TAG, text.substring(i, Math.min(text.length(), i + 4000)));
    }
}
