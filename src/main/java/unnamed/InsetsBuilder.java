/*
 * build always makes a fresh, empty WindowInsetsCompat and wraps it; none of the shown subclasses
 * overrides it.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** Builds empty insets before API 30; the subclasses name the API levels that build them. */
public class InsetsBuilder {
    public WindowInsetsValue build() {
        return new WindowInsetsValue(new WindowInsetsCompat.Builder().build());
    }
}
