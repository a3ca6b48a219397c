package unnamed;

/**
 * androidx's VersionedParcel: fields are written after h(fieldId) and found again by e(fieldId);
 * a, b and c are the read, write and parcelable-class caches shared with nested parcels.
 */
public abstract class p62 {
    public final fb a;
    public final fb b;
    public final fb c;

    public p62(fb a, fb b, fb c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** A parcel for a nested object, from the current position. */
    public abstract p62 a();

    /** Moves to the field, returning false when it is not there. */
    public abstract boolean e(int fieldId);

    /** Starts writing the field. */
    public abstract void h(int fieldId);
}
