/*
 * Wraps one object under value, fixed at construction.
 */
package unnamed;

public final class TaggedHolder {
    public final Object value;

    public TaggedHolder(int kind, Object value) {
        this.value = value;
    }
}
