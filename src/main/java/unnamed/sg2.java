package unnamed;

import android.view.MenuItem;

/** Passes an action mode's callbacks on to the app's callback b. */
public final class sg2 implements q3 {
    public final q3 b;

    public sg2(q3 b) {
        this.b = b;
    }

    @Override
    public boolean e(r3 mode, MenuItem item) {
        return b.e(mode, item);
    }

    @Override
    public void f(r3 mode) {
        b.f(mode);
    }

    @Override
    public boolean j(r3 mode, r31 menu) {
        return b.j(mode, menu);
    }
}
