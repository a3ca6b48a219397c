/*
 * Per-tag error logging with printf-style formatting; the static log goes to AdLog's shared tag
 * instead.
 */
package unnamed;

import android.util.Log;

/** A tagged logger; the static log writes an ad error. */
public final class AdLogger {
    public final String tag;

    public AdLogger(String tag) {
        this.tag = tag;
    }

    public static void log(String message) {
        AdLog.error(message);
    }

    /**
     * String.format throws IllegalFormatException when args don't fit format.
     */
    public void error(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
