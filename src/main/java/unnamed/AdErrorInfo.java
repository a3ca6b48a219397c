/*
 * An ad error sent across binder as a parcel of code, message and domain.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdErrorInfo extends AbstractParcelable {
    public static final Parcelable.Creator<AdErrorInfo> CREATOR = new ParcelCreator(3);
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /**
     * Writes code, message, domain in that order; the CREATOR must read them back in the same
     * order.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
