package unnamed;

import android.os.IBinder;

/**
 * Adds nothing to RemoteProxyBase; it exists only as a type distinct from PrimaryBinderSession.
 */
public final class SecondaryBinderSession
        extends RemoteProxyBase {
    public SecondaryBinderSession(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
