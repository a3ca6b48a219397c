/*
 * Binder interface for loading ads; only loadAd must be implemented, as the other four methods
 * default to throwing UnsupportedOperationException.
 */
package unnamed;

import android.os.IInterface;

/** The ad loader's binder interface; the proxy sends loadAd only, the stub answers all five. */
public interface AdLoaderService extends IInterface {
    void loadAd(AdRequestData request);

    /**
     * An implementation that answers these calls must override them, or the call throws.
     */
    default String getMediationAdapterClassName() { throw new UnsupportedOperationException(); }

    default boolean isLoading() { throw new UnsupportedOperationException(); }

    default String getAdapterResponseInfo() { throw new UnsupportedOperationException(); }

    default void loadAds(AdRequestData request, int count) { throw new UnsupportedOperationException(); }
}
