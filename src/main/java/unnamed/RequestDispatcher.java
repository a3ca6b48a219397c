/*
 * Turns billing responses into result objects and posts each one to the single result channel
 * given at construction. Every method maps the response code through Utils.mapResponseCode. The
 * batch path also parses the purchase list, while delete and get results pair the code with an
 * empty string.
 */
package unnamed;

import java.util.List;

public final class RequestDispatcher
{
    public final ResultChannel dispatcher;

    public RequestDispatcher(final ResultChannel dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void dispatchBatch(final BillingResponse billingResponse, final List list) {
        ResultPoster.post(new BatchResult(Utils.mapResponseCode(billingResponse), Utils.parsePurchases(list)), this.dispatcher);
    }

    public void dispatchDelete(final BillingResponse billingResponse) {
        // Forces a NullPointerException on a null response before anything is posted.
        billingResponse.getClass();
        ResultPoster.post(new DeleteResult(Utils.mapResponseCode(billingResponse), ""), this.dispatcher);
    }

    public void dispatchGet(final BillingResponse billingResponse) {
        billingResponse.getClass();
        ResultPoster.post(new GetResult(Utils.mapResponseCode(billingResponse), ""), this.dispatcher);
    }

    public void dispatchRequest(final BillingResponse billingResponse) {
        // Posts the mapped code on its own, without a wrapping result object.
        ResultPoster.post(Utils.mapResponseCode(billingResponse), this.dispatcher);
    }
}
