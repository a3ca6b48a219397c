/*
 * Reads and writes fields in an Android Parcel as records that start with an int size and an int
 * field id. On writing, setOutputField closes the previous record by patching its size slot, then
 * writes a placeholder size and the new id. On reading, readField walks records from
 * currentPosition until endPosition, looking for the requested id. Sub-parcels share the same
 * Parcel and caches and get a narrower range and a longer prefix.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

public final class ParcelVersionedParcel extends VersionedParcel {

    /**
     * Maps each written field id to the position of its size slot, so the slot can be patched once
     * the field's data is written.
     */
    public final SparseIntArray offsets;
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int currentPosition;
    public final String prefix;
    public int outputFieldId;
    public int inputFieldId;

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelVersionedParcel(
            Parcel parcel,
            int start,
            int end,
            String prefix,
            ArrayMap readCache,
            ArrayMap writeCache,
            ArrayMap parcelCache) {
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
    public final ParcelVersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        // The sub-parcel runs from the current data position to the start of the next record, or
        // to endPosition if no record has been read yet.
        int next = this.currentPosition == this.startPosition ? this.endPosition : this.currentPosition;
        // Each nesting level adds two spaces to the prefix.
        String newPrefix = Strings.concat(new StringBuilder(), prefix, "  ");
        return new ParcelVersionedParcel(parcel, position, next, newPrefix, this.readCache, this.writeCache, this.parcelizerCache);
    }

    @Override
    public final boolean readField(int fieldId) {
        while (this.currentPosition < this.endPosition) {
            int currentFieldId = this.inputFieldId;
            if (currentFieldId == fieldId) {
                return true;
            } else if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }

            // Seeks to the next record header, reads its size and id, and advances by the size,
            // which includes the 8-byte header.
            this.parcel.setDataPosition(this.currentPosition);

            int size = this.parcel.readInt();
            this.inputFieldId = this.parcel.readInt();
            this.currentPosition += size;
        }
        return this.inputFieldId == fieldId;
    }

    @Override
    public final void setOutputField(int fieldId) {
        int fieldStartPosition = this.outputFieldId;
        // outputFieldId starts at -1, so the first call has no previous record to patch.
        if (fieldStartPosition >= 0) {
            int val = this.offsets.get(fieldStartPosition);
            int size = this.parcel.dataPosition();
            this.parcel.setDataPosition(val);
            // The size covers the header and data: a slot at 100 with data ending at 120 gets 20,
            // so a reader's next record starts at 120.
            this.parcel.writeInt(size - val);
            this.parcel.setDataPosition(size);
        }
        this.outputFieldId = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

}
