/*
 * A process-wide singleton whose AtomicReference lets the registry be swapped and read across
 * threads without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the current primitive registry, which may be replaced. */
public final class PrimitiveRegistryHolder {
    public static final PrimitiveRegistryHolder GLOBAL = new PrimitiveRegistryHolder();
    public final AtomicReference<PrimitiveRegistry> registry = new AtomicReference<>(new PrimitiveRegistry());
}
