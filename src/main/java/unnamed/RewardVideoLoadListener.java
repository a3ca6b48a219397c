/*
 * Handles one rewarded-ad load: a failure logs its code and answers false, and a success passes
 * the ad to onLoaded.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** Passes a loaded rewarded ad on; a failed load answers false. */
public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final String unit;
    public final PangleBridge bridge;
    public final ResultRelay reply;
    public final RewardedLoadCallback onLoaded;

    public RewardVideoLoadListener(String unit, PangleBridge bridge, ResultRelay reply, RewardedLoadCallback onLoaded) {
        this.unit = unit;
        this.bridge = bridge;
        this.reply = reply;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onError(int code, String message) {
        Log.w("PangleBridge", "rewarded " + unit + " failed: " + code + " " + message);
        // ResultRelay moves the answer onto the main thread itself, so no post is needed here.
        reply.deliver(false);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // This path leaves reply untouched, so any answer to the call is up to onLoaded.
        bridge.mainHandler.post(() -> onLoaded.onLoaded(ad));
    }
}
