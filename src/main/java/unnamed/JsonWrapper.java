package unnamed;

/** Wraps a parsed JSON value; kind tells which part of a record it came from. */
public final class JsonWrapper {
    public final int kind;
    public final Object value;

    public JsonWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
