package unnamed;

import android.content.Context;

/**
 * appcompat's MenuBuilder, as far as an action mode uses it: item-change dispatch can be held back
 * (w) and let go again (v).
 */
public final class r31 {
    /** The default show-as-action flag of new items. */
    public int l;
    public p31 e;
    public boolean preventDispatchingItemsChanged;

    public r31(Context context) {
    }

    public void w() {
        preventDispatchingItemsChanged = true;
    }

    public void v() {
        preventDispatchingItemsChanged = false;
    }
}
