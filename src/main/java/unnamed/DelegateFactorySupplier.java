/*
 * Stores which factory to make and what to build it from. The kind picks between the data source
 * provider and the target, and all three are fixed at construction.
 */
package unnamed;

/**
 * Kinds 0 to 2: a factory class built with the data source provider (DASH, SmoothStreaming, HLS);
 * kind 3: built on the SoundBridge in target.
 */
public final class DelegateFactorySupplier implements FactorySupplier {
    public final int kind;
    public final Object target;
    public final DataSourceProvider dataSourceProvider;

    public DelegateFactorySupplier(int kind, Object target, DataSourceProvider dataSourceProvider) {
        this.kind = kind;
        this.target = target;
        this.dataSourceProvider = dataSourceProvider;
    }
}
