/*
 * Binder interface for an ad's lifecycle events, from loading and failure through opening, clicks,
 * impressions and closing.
 */
package unnamed;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdOpened();

    void onAdClicked();

    void onAdImpression();

    void onAdFailedToLoadWithError(AdErrorInfo error);

    void onAdSwipeGestureClicked();
}
