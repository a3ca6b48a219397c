/*
 * Keeps the context, overlay and context view for an action mode, plus the state for deferring a
 * finished mode's destroy callback until the bar is hidden. Only animateToMode acts here, by
 * toggling the context view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

/** appcompat's WindowDecorActionBar, as far as its action mode uses it. */
public final class WindowDecorActionBar {
    public final Context context;
    public final ActionBarOverlay overlayLayout;
    public final ActionBarContextView contextView;
    /** The current action mode. */
    public ActionMode actionMode;
    /** A finished mode whose destroy callback waits until the bar has been hidden. */
    public ActionMode deferredDestroyActionMode;
    /**
     * The callback to run for deferredDestroyActionMode when its deferred destroy happens.
     */
    public ActionModeCallbackWrapper deferredModeDestroyCallback;
    /** True when finishing the mode hides the bar, so its destroy callback is deferred. */
    public boolean deferModeDestroy;
    public boolean hideOnContentScroll;

    public WindowDecorActionBar(Context context, ActionBarOverlay overlayLayout, ActionBarContextView contextView) {
        this.context = context;
        this.overlayLayout = overlayLayout;
        this.contextView = contextView;
    }

    /** Shows the context view for an action mode, or hides it. */
    public void animateToMode(boolean toActionMode) {
        // Uses GONE rather than INVISIBLE, so the hidden context view takes no layout space.
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
