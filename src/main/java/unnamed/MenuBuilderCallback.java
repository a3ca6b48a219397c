/*
 * Declares the two notifications a MenuBuilder sends its callback: mode changes and item
 * selection.
 */
package unnamed;

import android.view.MenuItem;

/** appcompat's MenuBuilder.Callback: hears of item selection and menu mode changes. */
public interface MenuBuilderCallback {
    void onMenuModeChange(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
