/*
 * Keeps one object in a final field.
 */
package unnamed;

/** Holds an object made by a merged library, such as androidx.webkit's WebkitToCompat converter. */
public final class ObjectHolder {
    public final Object value;

    public ObjectHolder(int kind, Object value) {
        this.value = value;
    }
}
