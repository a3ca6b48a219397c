/*
 * Writes header-framed fields: a short field's size goes in its header, while an object's size is
 * patched in after its body is written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes fields each behind a header int: the id in the low 16 bits and the size in the high 16,
 * or 0xffff there and the size in the next int. ParcelCreator reads them back by id.
 */
public final class ParcelWriter {
    public static void writeHeader(Parcel out, int id, int size) {
        // Example: id 5 with size 8 writes 0x00080005; the size must stay below 0xffff here, since
        // 0xffff in the high half marks the long form.
        out.writeInt(id | size << 16);
    }

    /** Writes a header whose size finishObjectHeader fills in; returns where the body starts. */
    public static int beginObjectHeader(Parcel out, int id) {
        out.writeInt(id | 0xffff0000);
        // Placeholder for the size, overwritten later by finishObjectHeader.
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        // start - 4 is the placeholder int. Example: a body running from 100 to 140 writes 40 at
        // position 96, then the position returns to 140.
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    /** A null value writes nothing, so a reader keeps the field's default. */
    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginObjectHeader(out, id);
            value.writeToParcel(out, flags);
            finishObjectHeader(out, start);
        }
    }
}
