package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode backed by the bar's context view; it stays live only while actionBar.i points to it.
 */
public final class ActionModeWrapper extends r3 implements p31 {
    public final wb2 actionBar;
    public sg2 callback;
    public WeakReference customViewRef;
    public final Context context;
    public final r31 menu;

    public ActionModeWrapper(wb2 actionBar, Context context, sg2 callback) {
        this.actionBar = actionBar;
        this.context = context;
        this.callback = callback;
        r31 menu = new r31(context);
        menu.l = 1;
        this.menu = menu;
        // The menu reports back through e to this wrapper, which is why A and j are implemented
        // here.
        menu.e = this;
    }

    @Override
    public final void a() {
        wb2 bar = this.actionBar;
        // Ignored unless this is the bar's current mode, so finishing twice, or finishing a stale
        // mode, does nothing.
        if (bar.i != this) {
            return;
        }
        // Either hands the callback to the bar for later or notifies it right away.
        if (bar.p) {
            bar.j = this;
            bar.k = this.callback;
        } else {
            this.callback.f(this);
        }
        // Nulled after the handoff, so A and j do nothing once the mode has finished.
        this.callback = null;
        bar.p(false);
        ActionBarContextView actionBarContextView = bar.f;
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        bar.c.setHideOnContentScrollEnabled(bar.u);
        // Cleared last; after this, g and a reject this instance.
        bar.i = null;
    }

    @Override
    public final View b() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final r31 c() {
        return this.menu;
    }

    @Override
    public final MenuInflater d() {
        return new wy1(this.context);
    }

    @Override
    public final CharSequence e() {
        return this.actionBar.f.getSubtitle();
    }

    @Override
    public final CharSequence f() {
        return this.actionBar.f.getTitle();
    }

    @Override
    public final void g() {
        if (this.actionBar.i != this) {
            return;
        }
        r31 current = this.menu;
        // w and v bracket the callback, and v runs even if the callback throws.
        current.w();
        try {
            this.callback.j(this, current);
        } finally {
            current.v();
        }
    }

    @Override
    public final void A(r31 changedMenu) {
        if (this.callback == null) {
            return;
        }
        // Re-runs the prepare callback, then lets the presenter refresh if one exists.
        g();
        m3 presenter = this.actionBar.f.d;
        if (presenter != null) {
            presenter.l();
        }
    }

    @Override
    public final boolean j(r31 menuBuilder, MenuItem menuItem) {
        sg2 cb = this.callback;
        if (cb != null) {
            return ((q3) cb.b).e(this, menuItem);
        }
        return false;
    }

    @Override
    public final void i(View view) {
        this.actionBar.f.setCustomView(view);
        // Held weakly so that this mode does not keep the custom view alive.
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void l(CharSequence charSequence) {
        this.actionBar.f.setSubtitle(charSequence);
    }

    @Override
    public final void k(int i) {
        l(this.actionBar.a.getResources().getString(i));
    }

    @Override
    public final void n(CharSequence charSequence) {
        this.actionBar.f.setTitle(charSequence);
    }

    @Override
    public final void m(int i) {
        n(this.actionBar.a.getResources().getString(i));
    }

    @Override
    public final void o(boolean z) {
        // b is stored here as well as being pushed to the view.
        this.b = z;
        this.actionBar.f.setTitleOptional(z);
    }

    @Override
    public final boolean h() {
        return this.actionBar.f.s;
    }
}
