/*
 * Keeps a connector to the overlay service, present only when the store package is installed, and
 * a list of show requests handed over by OverlayTask kind 0.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The overlay service's client: shown requests are handed to its queue, shown. */
public final class OverlayServiceClient {
    public static final AdLogger logger = new AdLogger("OverlayDisplayService");
    /** Null when the Play Store is not installed. */
    public final ServiceConnector connection;
    /**
     * Copy-on-write, so requests can be added from one thread while another iterates.
     */
    public final List<OverlayShowRequest> shown = new CopyOnWriteArrayList<>();

    public OverlayServiceClient(Context context) {
        connection = OverlaySupport.isAvailable(context) ? new ServiceConnector() : null;
    }

    /** True when one id is non-empty; otherwise logs, fails the callback and returns false. */
    public static boolean validateIds(TaggedCallback callback, String message, List<String> ids) {
        // Null and empty ids count alike: ["", "x"] passes at "x", while an empty list or ["",
        // null] fails.
        for (String id : ids) {
            if (!TextUtils.isEmpty(id)) return true;
        }
        logger.error("error: %s", message);
        // The callback is failed before false is returned, so a false result means the callback
        // has already been told.
        callback.fail(message);
        return false;
    }
}
