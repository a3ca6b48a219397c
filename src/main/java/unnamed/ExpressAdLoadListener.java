/*
 * Takes one express ad through load, render and interaction callbacks. On load it takes the first
 * ad, applies the slide interval, attaches itself and a dislike callback, and starts rendering.
 * Render success stores the ad in the bridge's map on the main thread and replies true, while a
 * load or render failure logs and replies false. Clicks and shows are posted to the main handler
 * as BackgroundTask kind 15.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Renders the loaded express ad and keeps it under its id once rendered; the reply says whether
 * that worked. Clicks and shows go to Dart as events with the ad id.
 */
public final class ExpressAdLoadListener
        implements TTAdNative.NativeExpressAdListener,
        TTNativeExpressAd.ExpressAdInteractionListener {
    public final String unit;
    public final PangleBridge bridge;
    public final ResultRelay reply;
    public final int adId;
    /** The banner's slide interval; null keeps the SDK's. */
    public final Integer slide;
    /**
     * Set on load and read by the render callbacks that follow.
     */
    public TTNativeExpressAd ad;

    public ExpressAdLoadListener(String unit, PangleBridge bridge, ResultRelay reply, int adId, Integer slide) {
        this.unit = unit;
        this.bridge = bridge;
        this.reply = reply;
        this.adId = adId;
        this.slide = slide;
    }

    @Override
    public void onError(int code, String message) {
        Log.w("PangleBridge", "express " + unit + " failed: " + code + " " + message);
        reply.deliver(false);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is used; an empty list throws IndexOutOfBoundsException.
        ad = ads.get(0);
        if (slide != null) ad.setSlideIntervalTime(slide);
        ad.setExpressInteractionListener(this);
        ad.setDislikeCallback(bridge.activity, new DislikeCallback(bridge, adId));
        ad.render();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The map update and the reply run together on the main thread, so the ad is already
        // stored when success is delivered.
        bridge.mainHandler.post(() -> {
            bridge.expressAds.put(adId, ad);
            reply.deliver(true);
        });
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The failed ad is destroyed here because it never goes into the map.
        ad.destroy();
        // Reuses the load failure path, so the log line reports a failure and the reply is false.
        onError(code, msg);
    }

    @Override
    public void onAdClicked(View view, int type) {
        bridge.mainHandler.post(new BackgroundTask(15, bridge, "click", String.valueOf(adId)));
    }

    @Override
    public void onAdShow(View view, int type) {
        bridge.mainHandler.post(new BackgroundTask(15, bridge, "show", String.valueOf(adId)));
    }
}
