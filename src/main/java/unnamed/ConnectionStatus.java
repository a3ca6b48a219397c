/*
 * Carries the result code of a connection attempt and its message text for callers to read.
 */
package unnamed;

import android.app.PendingIntent;

/** A connection's result: its code and a message. */
public final class ConnectionStatus {
    public final int code;
    public final String message;

    public ConnectionStatus(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.message = message;
    }
}
