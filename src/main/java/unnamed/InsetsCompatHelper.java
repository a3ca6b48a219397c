/*
 * Asks the activity's WindowManager afresh on every call. The maximum metrics do not depend on the
 * current window size, and getMaximumWindowMetrics needs API 30.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsCompat;

/** Reads the insets of the largest window (API 30 and later). */
public final class InsetsCompatHelper {
    public static final InsetsCompatHelper INSTANCE = new InsetsCompatHelper();

    public WindowInsetsValue computeInsets(Activity activity) {
        return new WindowInsetsValue(WindowInsetsCompat.toWindowInsetsCompat(
                activity.getSystemService(WindowManager.class).getMaximumWindowMetrics().getWindowInsets()));
    }
}
