/*
 * getEnterTransitionCallback returns whatever was last assigned to the field, and null until it is
 * set.
 */
package unnamed;

import androidx.core.app.SharedElementCallback;

/** fragment's Fragment, as far as its shared-element transition callbacks. */
public class Fragment {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
