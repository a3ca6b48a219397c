/*
 * Forwards each action-mode callback unchanged to the wrapped callback and returns its answer, so
 * the wrapper can stand wherever an ActionModeCallback is needed.
 */
package unnamed;

import android.view.MenuItem;

/** Passes an action mode's callbacks on to the app's callback, wrapped. */
public final class ActionModeCallbackWrapper implements ActionModeCallback {
    /**
     * Must not be null, since every callback calls through it.
     */
    public final ActionModeCallback wrapped;

    public ActionModeCallbackWrapper(ActionModeCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrapped.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        wrapped.onDestroyActionMode(mode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu) {
        return wrapped.onPrepareActionMode(mode, menu);
    }
}
