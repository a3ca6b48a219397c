package unnamed;

import android.os.IBinder;

/**
 * Adds nothing to BaseBinderProxy; it exists only as a type distinct from PrimaryBinderSession.
 */
public final class SecondaryBinderSession
        extends BaseBinderProxy {
    public SecondaryBinderSession(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
