package unnamed;

/** Holds an object made by a merged library; kind 16 is androidx.webkit's WebkitToCompat converter. */
public final class ek2 {
    public final int kind;
    public final Object value;

    public ek2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
