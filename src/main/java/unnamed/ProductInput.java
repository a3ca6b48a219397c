/*
 * An immutable product id, plus an enum that tells in-app items apart from subscriptions.
 */
package unnamed;

/** A product that Dart asks about: its id and type. */
public final class ProductInput {
    public final String productId;
    public final Type type;

    public ProductInput(String productId, Type type) {
        this.productId = productId;
        this.type = type;
    }

    public enum Type { INAPP, SUBS }
}
