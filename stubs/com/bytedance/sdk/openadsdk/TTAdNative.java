/*
 * Listeners are called back before the load method returns, and every error has code -1, whereas
 * the Pangle SDK answers later, after a network request, with its own codes.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Pangle SDK stand-in: loads ads from the slot alone, with no network. A load fails before the SDK
 * has started or without a code id; otherwise it answers with adCount ads (one rewarded ad).
 */
public final class TTAdNative {
    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        String error = check(slot);
        if (error != null) {
            listener.onError(-1, error);
            return;
        }
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        String error = check(slot);
        if (error != null) {
            listener.onError(-1, error);
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) ads.add(new TTNativeExpressAd(context, slot));
        listener.onNativeExpressAdLoad(ads);
    }

    private static String check(AdSlot slot) {
        if (!TTAdSdk.started) return "sdk not started";
        return slot.codeId.isEmpty() ? "code id is empty" : null;
    }
}
