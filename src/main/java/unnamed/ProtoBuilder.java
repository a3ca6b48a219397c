package unnamed;

/** Protobuf-lite's message builder: edits a mutable {@code instance}, copied once it was built. */
public class ProtoBuilder {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public ProtoBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance.newMutableInstance();
    }

    public final void copyOnWrite() {
        if (!instance.mutable) instance = instance.mutableCopy();
    }

    public final LiteMessage build() {
        if (instance.mutable) instance.makeImmutable();
        return instance;
    }
}
