package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelVersionedParcel extends p62 {

    public final SparseIntArray offsets;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int currentPosition;
    public final String prefix;
    public int outputFieldId;
    public int inputFieldId;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new fb(0), new fb(0), new fb(0));
    }

    public ParcelVersionedParcel(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            fb readCache,
            fb writeCache,
            fb parcelCache) {
        super(readCache, writeCache, parcelCache);
        this.offsets = new SparseIntArray();
        this.outputFieldId = -1;
        this.inputFieldId = -1;

        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.currentPosition = this.startPosition;
        this.prefix = prefix;
    }

    @Override
    public final ParcelVersionedParcel a() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        int next = this.currentPosition == this.startPosition ? this.endPosition : this.currentPosition;
        String newPrefix = Strings.concat(new StringBuilder(), prefix, "  ");
        fb writeCache = this.b;
        fb parcelCache = this.c;
        fb readCache = this.a;
        return new ParcelVersionedParcel(parcel, position, next, newPrefix, readCache, writeCache, parcelCache);
    }

    @Override
    public final boolean e(int fieldId) {
        while (this.currentPosition < this.endPosition) {
            int currentFieldId = this.inputFieldId;
            if (currentFieldId == fieldId) {
                return true;
            } else if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            this.parcel.setDataPosition(this.currentPosition);

            int size = this.parcel.readInt();
            this.inputFieldId = this.parcel.readInt();
            this.currentPosition += size;
        }
        return this.inputFieldId == fieldId;
    }

    @Override
    public final void h(int fieldId) {
        int fieldStartPosition = this.outputFieldId;
        if (fieldStartPosition >= 0) {
            int val = this.offsets.get(fieldStartPosition);
            int size = this.parcel.dataPosition();
            this.parcel.setDataPosition(val);
            this.parcel.writeInt(size - val);
            this.parcel.setDataPosition(size);
        }
        this.outputFieldId = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

}
