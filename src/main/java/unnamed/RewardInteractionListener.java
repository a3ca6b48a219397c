/*
 * Receives the ad SDK's rewarded-video callbacks and forwards each one through the bridge's main
 * handler: a show runs a BackgroundTask with the shown state and ad id, a reward records its
 * validity, and a close or video error runs onFinished.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Records a rewarded ad's show and reward; the answer goes out when the ad closes or fails. All
 * steps are posted to the main thread, so they run in the order the SDK reports them.
 */
public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final PangleBridge bridge;
    public final AdShowState shown;
    public final Integer adId;
    public final RewardedShowCallback onFinished;
    public final AdShowState rewarded;

    public RewardInteractionListener(PangleBridge bridge, AdShowState shown, Integer adId, RewardedShowCallback onFinished, AdShowState rewarded) {
        this.bridge = bridge;
        this.shown = shown;
        this.adId = adId;
        this.onFinished = onFinished;
        this.rewarded = rewarded;
    }

    @Override
    public void onAdShow() {
        bridge.mainHandler.post(new BackgroundTask(12, shown, bridge, adId));
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        // The write happens on the main thread, and a close reported after this is posted later to
        // the same handler, so the close runs after the write.
        bridge.mainHandler.post(() -> rewarded.shown = isRewardValid);
    }

    @Override
    public void onAdClose() {
        bridge.mainHandler.post(onFinished);
    }

    @Override
    public void onVideoError() {
        // An error finishes through the same onFinished callback as a close.
        bridge.mainHandler.post(onFinished);
    }
}
