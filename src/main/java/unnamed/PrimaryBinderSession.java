package unnamed;

import android.os.IBinder;

/**
 * Adds nothing to RemoteProxyBase; it exists only as a type distinct from SecondaryBinderSession.
 */
public final class PrimaryBinderSession
        extends RemoteProxyBase {
    public PrimaryBinderSession(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
