/*
 * A frame layout that only records whether the bar should hide when content scrolls.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** appcompat's ActionBarOverlayLayout, as far as hiding the bar on content scroll. */
public final class ActionBarOverlay extends FrameLayout {
    public boolean hideOnContentScroll;

    public ActionBarOverlay(Context context) {
        super(context);
    }

    /**
     * Only stores the flag; nothing in this class reacts to scrolling.
     */
    public void setHideOnContentScrollEnabled(boolean enabled) {
        hideOnContentScroll = enabled;
    }
}
