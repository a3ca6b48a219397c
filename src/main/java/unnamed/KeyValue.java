package unnamed;

/** A key with its value, an entry for Maps.mapOf. */
public final class KeyValue {
    public final Object a;
    public final Object b;

    public KeyValue(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}
