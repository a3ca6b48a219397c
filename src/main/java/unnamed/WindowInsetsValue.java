/*
 * An immutable holder for one WindowInsetsCompat; it adds no behaviour.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The window insets that applyDisplayMetrics reads. */
public final class WindowInsetsValue {
    public final WindowInsetsCompat insets;

    public WindowInsetsValue(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
