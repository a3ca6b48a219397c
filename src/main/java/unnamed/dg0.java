package unnamed;

import androidx.core.app.SharedElementCallback;

/** fragment's Fragment, as far as its shared-element transition callbacks. */
public class dg0 {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
