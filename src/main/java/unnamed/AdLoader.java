/*
 * The load is asynchronous: callers get a ListenableFuture to chain on or wait for.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Loads an ad response body for a request. */
public interface AdLoader {
    ListenableFuture load(AdRequestInfo request);
}
