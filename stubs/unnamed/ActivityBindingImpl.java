package unnamed;

import android.app.Activity;

/** Flutter stand-in: the engine's activity binding. */
public final class ActivityBindingImpl implements ActivityBinding {
    public final Activity activity;

    public ActivityBindingImpl(Activity activity) {
        this.activity = activity;
    }
}
