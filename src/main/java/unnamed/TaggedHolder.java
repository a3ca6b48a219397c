package unnamed;

public final class TaggedHolder {
    public final int kind;
    public final Object value;

    public TaggedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
