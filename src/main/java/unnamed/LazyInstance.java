/*
 * Double-checked locking on a volatile field builds the value once; if buildTransport returns
 * null, the next get calls it again.
 */
package unnamed;

public final class LazyInstance {
    public final ValueFactory factory;
    private volatile Object value;

    public LazyInstance(ValueFactory factory) {
        this.factory = factory;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) value = factory.buildTransport();
            }
        }
        return value;
    }
}
