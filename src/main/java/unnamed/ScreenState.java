/*
 * A plain mutable holder: activity starts null and enabled starts false, because the constructor
 * ignores its argument.
 */
package unnamed;

import android.app.Activity;

/** Whether the screen is kept on, and the activity whose window carries the flag. */
public final class ScreenState {
    public Activity activity;
    public boolean enabled;

    /** The argument is Kotlin's default-arguments mask: both fields start at their defaults. */
    public ScreenState(int defaults) {
    }
}
