/*
 * A yes-or-no test over a single View.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}
