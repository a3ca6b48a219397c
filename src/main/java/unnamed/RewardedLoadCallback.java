/*
 * Adapts the ad SDK's rewarded-load result to the bridge's table of loaded ads.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** Keeps a loaded rewarded ad under its id and answers true. */
public final class RewardedLoadCallback {
    public final PangleBridge bridge;
    public final int adId;
    public final ResultRelay reply;

    public RewardedLoadCallback(PangleBridge bridge, int adId, ResultRelay reply) {
        this.bridge = bridge;
        this.adId = adId;
        this.reply = reply;
    }

    public void onLoaded(TTRewardVideoAd ad) {
        // The ad is stored before the reply goes out, so a show that the reply triggers can
        // already find it under adId.
        bridge.rewardAds.put(adId, ad);
        reply.deliver(true);
    }
}
