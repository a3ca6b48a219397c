/*
 * A no-argument source of one object per call.
 */
package unnamed;

/** Guava's Supplier. */
public interface ObjectSupplier {
    Object get();
}
