/*
 * Callbacks an action mode makes: preparing its menu, handling an item click and being destroyed.
 */
package unnamed;

import android.view.MenuItem;

/** appcompat's ActionMode.Callback. */
public interface ActionModeCallback {
    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    void onDestroyActionMode(ActionMode mode);

    boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu);
}
