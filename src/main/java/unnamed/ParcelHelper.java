/*
 * Reads and writes nullable parcelables behind a presence marker, and checks that a parcel was
 * read to its end.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Binder parcels: a parcelable goes after a 0 (null) or 1 marker. */
public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            // A null writes only the 0 marker, and readParcelable turns that back into null
            // without calling the creator.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Rejects data left after the arguments. */
    public static void finishReading(Parcel parcel) {
        int left = parcel.dataAvail();
        // Any leftover data throws; for example, one extra int leaves 4 bytes unread.
        if (left > 0) throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
    }
}
