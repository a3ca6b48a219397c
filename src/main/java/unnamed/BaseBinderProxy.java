package unnamed;

import android.os.IBinder;

public class BaseBinderProxy extends RemoteProxyBase {
    public BaseBinderProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
