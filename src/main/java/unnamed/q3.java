package unnamed;

import android.view.MenuItem;

/** appcompat's ActionMode.Callback. */
public interface q3 {
    boolean e(r3 mode, MenuItem item);

    void f(r3 mode);

    boolean j(r3 mode, r31 menu);
}
