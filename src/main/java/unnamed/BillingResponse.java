/*
 * An immutable raw response: responseCode is the plain int, unlike BillingResult's mapped
 * ResponseCode.
 */
package unnamed;

/** The billing client's answer: its response code, debug message and detail code. */
public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;
    public final int detailCode;

    public BillingResponse(int responseCode, String debugMessage, int detailCode) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
        this.detailCode = detailCode;
    }
}
