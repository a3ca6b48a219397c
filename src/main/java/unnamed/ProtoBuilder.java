/*
 * Setters edit instance and build freezes it; copyOnWrite must run before any further edits, so a
 * built message never changes.
 */
package unnamed;

/** Protobuf-lite's message builder: edits a mutable {@code instance}, copied once it was built. */
public class ProtoBuilder {
    public LiteMessage instance;

    public ProtoBuilder(LiteMessage defaultInstance) {
        this.instance = defaultInstance.newMutableInstance();
    }

    /** A built instance is replaced by a new one holding its unknown fields, all its schema knows. */
    public final void copyOnWrite() {
        // Still mutable means nothing was built since the last copy, so edits can go straight in.
        if (instance.mutable) return;
        LiteMessage copy = instance.newMutableInstance();
        copy.unknownFields = instance.unknownFields.copy();
        instance = copy;
    }

    public final LiteMessage build() {
        // Freezes only once; later builds return the same frozen instance.
        if (instance.mutable) instance.makeImmutable();
        return instance;
    }
}
