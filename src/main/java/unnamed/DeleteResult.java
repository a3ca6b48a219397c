/*
 * Returned as one value so that a caller reads the status and the string together; neither field
 * changes after construction.
 */
package unnamed;

/** A billing answer with the token or text that goes with it. */
public final class DeleteResult {
    public final BillingResult billingResult;
    public final String value;

    public DeleteResult(BillingResult billingResult, String value) {
        this.billingResult = billingResult;
        this.value = value;
    }
}
