/*
 * Stores a kind tag and the factory class to instantiate; it creates no factory itself.
 */
package unnamed;

/** Kind 0: a factory class built without arguments (RTSP). */
public final class ReflectiveFactorySupplier implements FactorySupplier {
    public final int kind;
    public final Class<? extends SourceFactory> factoryClass;

    public ReflectiveFactorySupplier(int kind, Class<? extends SourceFactory> factoryClass) {
        this.kind = kind;
        this.factoryClass = factoryClass;
    }
}
