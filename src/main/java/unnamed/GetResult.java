/*
 * Pairs a BillingResult with one string, both fixed at construction; neither is checked for null.
 */
package unnamed;

/** A billing answer with the token or text that goes with it. */
public final class GetResult {
    public final BillingResult billingResult;
    public final String value;

    public GetResult(BillingResult billingResult, String value) {
        this.billingResult = billingResult;
        this.value = value;
    }
}
