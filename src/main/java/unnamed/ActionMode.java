/*
 * An abstract contextual mode: subclasses supply its title, subtitle, custom view and menu, and
 * finish ends it; text can be set either by resource id or by CharSequence.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

/** appcompat's ActionMode: a contextual mode shown in place of the action bar. */
public abstract class ActionMode {
    /** Whether the title may be left out when space is short. */
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    /** Invalidates the menu, running the prepare callback again. */
    public abstract void invalidate();

    /**
     * Subclasses decide the answer; the titleOptionalHint field is separate state that this class
     * never reads itself.
     */
    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
