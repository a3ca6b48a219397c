/*
 * Holds one value, fixed at construction, of whatever type the parser produced.
 */
package unnamed;

/** Wraps a parsed JSON value. */
public final class JsonWrapper {
    public final Object value;

    public JsonWrapper(int kind, Object value) {
        this.value = value;
    }
}
