package unnamed;

/** Holds an object made by a merged library, such as androidx.webkit's WebkitToCompat converter. */
public final class ek2 {
    public final Object value;

    public ek2(int kind, Object value) {
        this.value = value;
    }
}
