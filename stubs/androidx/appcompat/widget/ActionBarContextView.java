/** appcompat ActionBarContextView stand-in: the bar view of an action mode, under the member names the app's code uses. */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ActionMenuPresenter;

public class ActionBarContextView extends FrameLayout {
    /** The close button; null when the mode has none. */
    public View closeButton;
    public ActionMenuPresenter actionMenuPresenter;
    public boolean titleOptional;
    public View customView;
    private CharSequence title;
    private CharSequence subtitle;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * Only stores the text in this stub; appcompat's setTitle also fills the title view.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitleOptional(boolean titleOptional) {
        this.titleOptional = titleOptional;
    }

    public void setCustomView(View view) {
        if (customView != null) removeView(customView);
        customView = view;
        if (view != null) addView(view);
    }

    /** Ends the mode's views at once. */
    public void killMode() {
        removeAllViews();
        customView = null;
        actionMenuPresenter = null;
    }
}
