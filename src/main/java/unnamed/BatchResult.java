/*
 * Pairs one billing result with the purchases it returned, holding the list as given.
 */
package unnamed;

import java.util.List;

/** A billing answer with the purchases it lists. */
public final class BatchResult {
    public final BillingResult billingResult;
    public final List<Purchase> purchases;

    public BatchResult(BillingResult billingResult, List<Purchase> purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }
}
