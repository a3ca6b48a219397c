/*
 * An immutable pair of a pending update's purchase token and the product ids it covers; Purchase
 * holds one.
 */
package unnamed;

import java.util.List;

public final class PendingPurchaseUpdate {
    public final String purchaseToken;
    public final List<String> products;

    public PendingPurchaseUpdate(String purchaseToken, List<String> products) {
        this.purchaseToken = purchaseToken;
        this.products = products;
    }
}
