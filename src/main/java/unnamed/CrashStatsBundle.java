/*
 * Writes a session counter and a crash counter into an Android Bundle that arrives as Object. It
 * also adds a did_reset marker when the shared ad config flags report a reset.
 */
package unnamed;

import android.os.Bundle;

public final class CrashStatsBundle
implements BundleWriter {
    public final int sessionsWithoutFlags;
    public final int crashesWithoutFlags;

    public CrashStatsBundle(int sessionsWithoutFlags, int crashesWithoutFlags) {
        this.sessionsWithoutFlags = sessionsWithoutFlags;
        this.crashesWithoutFlags = crashesWithoutFlags;
    }

    @Override
    public final void writeTo(Object bundle) {
        Bundle bundle2 = (Bundle)bundle;
        // A value of -1 in either counter stops every key from being written, did_reset included.
        if (this.sessionsWithoutFlags != -1 && this.crashesWithoutFlags != -1) {
            bundle2.putInt("sessions_without_flags", this.sessionsWithoutFlags);
            bundle2.putInt("crashes_without_flags", this.crashesWithoutFlags);
            FlagDefaults defaults = FlagDefaults.instance;
            if (AdConfig.instance.flags.didReset) {
                bundle2.putBoolean("did_reset", true);
            }
        }
    }
}
