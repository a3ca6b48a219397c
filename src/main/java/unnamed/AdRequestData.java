/*
 * An ad request sent across binder; its parcel holds only the content url.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestData extends AbstractParcelable {
    public static final Parcelable.Creator<AdRequestData> CREATOR = new ParcelCreator(2);
    public final String contentUrl;

    public AdRequestData(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * The CREATOR must read back exactly this one string.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(contentUrl);
    }
}
