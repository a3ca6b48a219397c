package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pangle SDK stand-in: a loaded rewarded video. Showing it on a live activity plays it through at
 * once: shown, reward granted, closed. A finishing activity gives a video error.
 */
public final class TTRewardVideoAd {
    public RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoError();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (activity.isFinishing()) {
            listener.onVideoError();
            return;
        }
        listener.onAdShow();
        // Always a valid reward, type 0, empty extras; Pangle's depends on the viewing.
        listener.onRewardArrived(true, 0, new Bundle());
        listener.onAdClose();
    }
}
