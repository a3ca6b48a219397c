package unnamed;

import android.app.PendingIntent;

/** A connection's result: its code, the intent that resolves it, and a message. */
public final class ConnectionStatus {
    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }
}
