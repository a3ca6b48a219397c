package unnamed;

/** A shared pool helper of the merged libraries, selected by kind. */
public final class TaggedProvider {
    public final int kind;

    public TaggedProvider(int kind) {
        this.kind = kind;
    }
}
