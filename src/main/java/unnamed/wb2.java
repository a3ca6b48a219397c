package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

/** appcompat's WindowDecorActionBar, as far as its action mode uses it. */
public final class wb2 {
    public final Context a;
    public final ActionBarOverlay c;
    public final ActionBarContextView f;
    /** The current action mode. */
    public r3 i;
    /** A finished mode whose destroy callback waits until the bar has been hidden. */
    public r3 j;
    public sg2 k;
    /** True when finishing the mode hides the bar, so its destroy callback is deferred. */
    public boolean p;
    public boolean u;

    public wb2(Context a, ActionBarOverlay c, ActionBarContextView f) {
        this.a = a;
        this.c = c;
        this.f = f;
    }

    /** Shows the context view for an action mode, or hides it. */
    public void p(boolean toActionMode) {
        f.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
