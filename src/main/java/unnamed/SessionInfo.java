/*
 * Copies a builder's productId and productType into key and value; later changes to the builder
 * are not seen.
 */
package unnamed;

public final class SessionInfo {
    public final String key;
    public final String value;

    public SessionInfo(ProductBuilder builder) {
        this.key = builder.productId;
        this.value = builder.productType;
    }
}
