package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Pangle SDK stand-in: a loaded rewarded video. Showing it on a live activity plays it through at
 * once: shown, reward granted (with the slot's user id and media extra), closed. A finishing or
 * missing activity gives a video error.
 */
public final class TTRewardVideoAd {
    public final AdSlot slot;
    public RewardAdInteractionListener listener;

    public TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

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
        if (listener == null) return;
        if (activity == null || activity.isFinishing()) {
            listener.onVideoError();
            return;
        }
        listener.onAdShow();
        Bundle extra = new Bundle();
        extra.putString("userId", slot.userId);
        extra.putString("mediaExtra", slot.mediaExtra);
        listener.onRewardArrived(true, 0, extra);
        listener.onAdClose();
    }
}
