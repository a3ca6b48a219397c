/*
 * Receiving side of the same interface: onTransact maps codes 1 to 5 onto the abstract service
 * methods, unpacking arguments and writing a no-exception header plus any result into reply. Code
 * 1 reads a request for loadAd, 2 and 4 return strings, 3 returns the loading state as an int, and
 * 5 reads a request followed by an int for loadAds.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdLoaderStub extends BinderStubBase implements AdLoaderService {
   public AdLoaderStub() {
      super("com.google.android.gms.ads.internal.client.IAdLoader");
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      if(code != 1) {
         String result;
         if(code != 2) {
            int loadingFlag;
            if(code != 3) {
               if(code != 4) {
                  if(code != 5) {
                     return false;
                  }

                  AdRequestData request = (AdRequestData)ParcelHelper.readParcelable(data, AdRequestData.CREATOR);
                  // The parameter code is reused to hold the int that follows the request, so the
                  // sender must write the request before that int.
                  code = data.readInt();
                  ParcelHelper.finishReading(data);
                  this.loadAds(request, code);
                  reply.writeNoException();
               } else {
                  result = this.getAdapterResponseInfo();
                  reply.writeNoException();
                  reply.writeString(result);
               }

               return true;
            }

            boolean loading = this.isLoading();
            reply.writeNoException();
            ClassLoader classLoader = ParcelHelper.classLoader;
            if(loading) {
               loadingFlag = 1;
            } else {
               loadingFlag = 0;
            }

            reply.writeInt(loadingFlag);
            return true;
         }

         result = this.getMediationAdapterClassName();
         reply.writeNoException();
         reply.writeString(result);
         return true;
      }

      AdRequestData request = (AdRequestData)ParcelHelper.readParcelable(data, AdRequestData.CREATOR);
      ParcelHelper.finishReading(data);
      this.loadAd(request);
      reply.writeNoException();
      return true;
   }
}
