/*
 * Recreates parcelables by kind. Kinds 2 and 3 read their fields in a fixed order, while every
 * other kind reads a header-framed object as ParcelWriter writes it. The framed read checks the
 * object id, then walks the field headers up to the object's end, keeping the fields it knows and
 * jumping past the rest, so a parcel may carry extra fields. newArray follows the same kinds, and
 * any kind other than 1 or 2 gives AdErrorInfo arrays.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

/** Creators by kind: 1 PipeParcel (ParcelWriter's fields), 2 AdRequestData, 3 AdErrorInfo. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override public Object createFromParcel(Parcel in) {
        if (kind == 2) return new AdRequestData(in.readString());
        // The reads must match the writer's order: an int, then two strings.
        if (kind == 3) return new AdErrorInfo(in.readInt(), in.readString(), in.readString());
        int header = in.readInt();
        // Only the low 16 bits must match, because the high bits hold the object's size.
        if ((header & 0xffff) != 20293) throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        int end = fieldEnd(in, header);
        ParcelFileDescriptor descriptor = null;
        boolean reusable = false, encrypted = false, streamed = false;
        long size = 0;
        while (in.dataPosition() < end) {
            header = in.readInt();
            int fieldEnd = fieldEnd(in, header);
            switch (header & 0xffff) {
                // Ids not listed fall to default and are passed over by the jump below.
                case 2 -> descriptor = ParcelFileDescriptor.CREATOR.createFromParcel(in);
                case 3 -> reusable = in.readInt() != 0;
                case 4 -> encrypted = in.readInt() != 0;
                case 5 -> size = in.readLong();
                case 6 -> streamed = in.readInt() != 0;
                default -> { }
            }
            // Jumping to the field's end also skips any bytes a known field left unread.
            in.setDataPosition(fieldEnd);
        }
        // Leaves the parcel just past this object, whatever the last field did.
        in.setDataPosition(end);
        return new PipeParcel(descriptor, reusable, encrypted, size, streamed);
    }

    private static int fieldEnd(Parcel in, int header) {
        int size = header >>> 16;
        // Example: header 0x00080005 gives size 8, so the field ends 8 bytes after its header.
        // 0xffff in the high half means the size follows as an int, and the end is then counted
        // from after that int.
        if (size == 0xffff) size = in.readInt();
        return in.dataPosition() + size;
    }

    @Override public Object[] newArray(int size) {
        return kind == 1 ? new PipeParcel[size] : kind == 2 ? new AdRequestData[size] : new AdErrorInfo[size];
    }
}
