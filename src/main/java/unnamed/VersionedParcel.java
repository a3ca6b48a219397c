/*
 * Holds only the three cache maps and declares the positioning calls that a concrete parcel
 * supplies; it stores no field data itself. A writer calls setOutputField before each field, and a
 * reader asks readField first, so data lacking a field can be detected and skipped.
 */
package unnamed;

import androidx.collection.ArrayMap;

/**
 * androidx's VersionedParcel: fields are written after setOutputField(fieldId) and found again by
 * readField(fieldId); the read, write and parcelizer caches are shared with nested parcels.
 */
public abstract class VersionedParcel {
    public final ArrayMap readCache;
    public final ArrayMap writeCache;
    public final ArrayMap parcelizerCache;

    public VersionedParcel(ArrayMap readCache, ArrayMap writeCache, ArrayMap parcelizerCache) {
        this.readCache = readCache;
        this.writeCache = writeCache;
        this.parcelizerCache = parcelizerCache;
    }

    /** A parcel for a nested object, from the current position. */
    public abstract VersionedParcel createSubParcel();

    /** Moves to the field, returning false when it is not there. */
    public abstract boolean readField(int fieldId);

    /** Starts writing the field. */
    public abstract void setOutputField(int fieldId);
}
