/*
 * Returns null when the intent carries no extra under that key.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/** The typed extra lookup of API 33 and later. */
public final class IntentParcelables {
    public static Object getBundleUri(Intent intent) {
        return intent.getParcelableExtra("dev.quabenia.reader.move.bundle", Uri.class);
    }
}
