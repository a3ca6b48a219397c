package unnamed;

/** A shared pool helper of the merged libraries, selected by kind. */
public final class TaggedAction {
    public final int kind;

    public TaggedAction(int kind) {
        this.kind = kind;
    }
}
