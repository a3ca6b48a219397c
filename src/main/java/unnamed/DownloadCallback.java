/*
 * Returns a Boolean read fresh from the manager's two atomic flags on every call; true when either
 * flag is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Kind 0: whether a running download must stop (cancelled, or the update feature released). */
public final class DownloadCallback implements Function0 {
    public final AppUpdateManager manager;

    public DownloadCallback(int kind, AppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        return manager.cancelled.get() || manager.unavailable.get();
    }
}
