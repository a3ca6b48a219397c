/*
 * Client side of the ad-loader binder interface: loadAd writes the request into a fresh parcel and
 * sends it as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdLoaderProxy extends RemoteProxyBase implements AdLoaderService {
   public AdLoaderProxy(IBinder binder, String descriptor, int flags) {
      super(binder, descriptor, flags);
   }

   @Override
   public final void loadAd(AdRequestData request) {
      Parcel data = this.obtainData();
      ParcelHelper.writeParcelable(data, request);
      this.sendTransaction(data, 1);
   }
}
