/*
 * Immutable; responseCode is already a ResponseCode, while detailCode stays the raw int.
 */
package unnamed;

/** A billing answer as it goes to Dart: the mapped code, debug message and detail code. */
public final class BillingResult {
    public final ResponseCode responseCode;
    public final String debugMessage;
    public final int detailCode;

    public BillingResult(ResponseCode responseCode, String debugMessage, int detailCode) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.detailCode = detailCode;
    }
}
