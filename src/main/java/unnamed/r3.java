package unnamed;

import android.view.MenuInflater;
import android.view.View;

/** appcompat's ActionMode: a contextual mode shown in place of the action bar. */
public abstract class r3 {
    /** Whether the title may be left out when space is short. */
    public boolean b;

    /** Finishes the mode. */
    public abstract void a();

    public abstract View b();

    public abstract r31 c();

    public abstract MenuInflater d();

    public abstract CharSequence e();

    public abstract CharSequence f();

    /** Invalidates the menu, running the prepare callback again. */
    public abstract void g();

    public abstract boolean h();

    public abstract void i(View view);

    public abstract void k(int resId);

    public abstract void l(CharSequence subtitle);

    public abstract void m(int resId);

    public abstract void n(CharSequence title);

    public abstract void o(boolean titleOptional);
}
