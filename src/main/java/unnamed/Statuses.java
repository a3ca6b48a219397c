/*
 * A factory that passes code, resolution and message unchanged to ConnectionStatus's constructor.
 */
package unnamed;

import android.app.PendingIntent;

public final class Statuses {
    public static ConnectionStatus create(int code, PendingIntent resolution, String message) {
        return new ConnectionStatus(code, resolution, message);
    }
}
