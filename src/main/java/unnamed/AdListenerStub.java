/*
 * Decodes incoming binder transactions for an ad event listener and turns each transaction code
 * into a call on the abstract callbacks a subclass implements. onTransact reads any arguments from
 * the request parcel, marks reading finished, invokes the matching callback and then writes a
 * no-exception reply.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdListenerStub extends BinderStubBase implements AdEventListener
{
    public AdListenerStub() {
        // The descriptor string handed to the base names the interface this stub answers for.
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        // Codes 1 to 9 are handled, with code 3 accepted but doing nothing; any other code returns
        // false so the transaction counts as not handled and no reply is written.
        switch (n) {
            case 9: {
                this.onAdSwipeGestureClicked();
                break;
            }
            case 8: {
                final AdErrorInfo error = (AdErrorInfo)ParcelHelper.readParcelable(parcel, AdErrorInfo.CREATOR);
                ParcelHelper.finishReading(parcel);
                this.onAdFailedToLoadWithError(error);
                break;
            }
            case 7: {
                this.onAdImpression();
                break;
            }
            case 6: {
                this.onAdClicked();
                break;
            }
            case 5: {
                this.onAdOpened();
                break;
            }
            case 4: {
                this.onAdLoaded();
                break;
            }
            case 3: {
                break;
            }
            case 2: {
                final int errorCode = parcel.readInt();
                ParcelHelper.finishReading(parcel);
                this.onAdFailedToLoad(errorCode);
                break;
            }
            case 1: {
                this.onAdClosed();
                break;
            }
            default: {
                return false;
            }
        }
        // Only handled codes reach this point, so only they get the no-exception marker in the
        // reply.
        parcel2.writeNoException();
        return true;
    }
}
