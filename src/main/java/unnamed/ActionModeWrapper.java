package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode backed by the bar's context view; it stays live only while actionBar.actionMode points to it.
 */
public final class ActionModeWrapper extends ActionMode implements MenuBuilderCallback {
    public final WindowDecorActionBar actionBar;
    public ActionModeCallbackWrapper callback;
    public WeakReference customViewRef;
    public final Context context;
    public final MenuBuilder menu;

    public ActionModeWrapper(WindowDecorActionBar actionBar, Context context, ActionModeCallbackWrapper callback) {
        this.actionBar = actionBar;
        this.context = context;
        this.callback = callback;
        MenuBuilder menu = new MenuBuilder(context);
        menu.defaultShowAsAction = 1;
        this.menu = menu;
        // The menu reports back through callback to this wrapper, which is why onMenuModeChange and
        // onMenuItemSelected are implemented
        // here.
        menu.callback = this;
    }

    @Override
    public final void finish() {
        WindowDecorActionBar bar = this.actionBar;
        // Ignored unless this is the bar's current mode, so finishing twice, or finishing a stale
        // mode, does nothing.
        if (bar.actionMode != this) {
            return;
        }
        // Either hands the callback to the bar for later or notifies it right away.
        if (bar.deferModeDestroy) {
            bar.deferredDestroyActionMode = this;
            bar.deferredModeDestroyCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // Nulled after the handoff, so onMenuModeChange and onMenuItemSelected do nothing once the mode has finished.
        this.callback = null;
        bar.animateToMode(false);
        ActionBarContextView actionBarContextView = bar.contextView;
        if (actionBarContextView.closeButton == null) {
            actionBarContextView.killMode();
        }
        bar.overlayLayout.setHideOnContentScrollEnabled(bar.hideOnContentScroll);
        // Cleared last; after this, invalidate and finish reject this instance.
        bar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBar.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBar.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.actionBar.actionMode != this) {
            return;
        }
        MenuBuilder current = this.menu;
        // stopDispatchingItemsChanged and startDispatchingItemsChanged bracket the callback, and the
        // second runs even if the callback throws.
        current.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, current);
        } finally {
            current.startDispatchingItemsChanged();
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder changedMenu) {
        if (this.callback == null) {
            return;
        }
        // Re-runs the prepare callback, then lets the presenter refresh if one exists.
        invalidate();
        ActionMenuPresenter presenter = this.actionBar.contextView.actionMenuPresenter;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionModeCallbackWrapper cb = this.callback;
        if (cb != null) {
            return cb.wrapped.onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBar.contextView.setCustomView(view);
        // Held weakly so that this mode does not keep the custom view alive.
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBar.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(this.actionBar.context.getResources().getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBar.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.actionBar.context.getResources().getString(i));
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // titleOptionalHint is stored here as well as being pushed to the view.
        this.titleOptionalHint = z;
        this.actionBar.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBar.contextView.titleOptional;
    }
}
