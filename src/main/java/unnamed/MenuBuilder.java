/*
 * Keeps the menu's callback, the default show-as-action flag and one flag that says whether
 * item-change dispatch is held back.
 */
package unnamed;

import android.content.Context;

/**
 * appcompat's MenuBuilder, as far as an action mode uses it: item-change dispatch can be held back
 * (stopDispatchingItemsChanged) and let go again (startDispatchingItemsChanged).
 */
public final class MenuBuilder {
    /** The default show-as-action flag of new items. */
    public int defaultShowAsAction;
    public MenuBuilderCallback callback;
    public boolean preventDispatchingItemsChanged;

    public MenuBuilder(Context context) {
    }

    public void stopDispatchingItemsChanged() {
        preventDispatchingItemsChanged = true;
    }

    public void startDispatchingItemsChanged() {
        // The flag is a plain boolean, not a count, so a single start call clears it after any
        // number of stop calls.
        preventDispatchingItemsChanged = false;
    }
}
