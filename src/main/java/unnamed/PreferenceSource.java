/*
 * A single-method source that reads one value, given an Android Context.
 */
package unnamed;

import android.content.Context;

/** Reads a value from the app's preferences. */
public interface PreferenceSource {
    Object load(Context context);
}
