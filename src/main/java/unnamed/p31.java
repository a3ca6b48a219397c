package unnamed;

import android.view.MenuItem;

/** appcompat's MenuBuilder.Callback: hears of item selection and menu mode changes. */
public interface p31 {
    void A(r31 menu);

    boolean j(r31 menu, MenuItem item);
}
