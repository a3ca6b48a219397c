/*
 * Binder proxy with no methods of its own; it only forwards its constructor arguments to
 * RemoteProxyBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxyBase extends RemoteProxyBase implements IInterface {
   public BinderProxyBase(IBinder binder, String descriptor, int flags) {
      super(binder, descriptor, flags);
   }
}
