package unnamed;

/** A shared pool helper of the merged libraries, selected by kind. */
public final class TaggedFactory {
    public final int kind;

    public TaggedFactory(int kind) {
        this.kind = kind;
    }
}
