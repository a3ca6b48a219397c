/*
 * Wraps a preference read as a Callable so it can run on an executor. call() loads through the
 * owner's third slot, cast to PreferenceSource, using the given context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/** Kind 5: reads the value through the owner's preference source (the owner's third). */
public final class ContextTask implements Callable {
    public final Context context;
    public final AppBridge owner;

    public ContextTask(int kind, Context context, AppBridge owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override public Object call() {
        // Throws ClassCastException if owner.third holds anything other than a PreferenceSource.
        return ((PreferenceSource) owner.third).load(context);
    }
}
