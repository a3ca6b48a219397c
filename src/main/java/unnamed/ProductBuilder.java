/*
 * Mutable id and type strings, both null until they are set.
 */
package unnamed;

/** Collects a product's id and type before SessionInfo copies them. */
public final class ProductBuilder {
    public String productId;
    public String productType;
}
