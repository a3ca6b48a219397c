/*
 * Keeps the context whose default font is loaded in the background.
 */
package unnamed;

import android.content.Context;

/** emoji2's background loader of the default emoji font for its context. */
public final class BackgroundDefaultLoader {
    public final Context context;

    public BackgroundDefaultLoader(Context context) {
        this.context = context;
    }
}
