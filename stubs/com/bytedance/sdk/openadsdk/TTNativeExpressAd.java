package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Pangle SDK stand-in: an express (feed or banner) ad. render() renders it at the slot's accepted
 * size into a plain view; a size of zero fails to render. The dislike callback is kept for the
 * dialog that the real SDK would show.
 */
public final class TTNativeExpressAd {
    public final AdSlot slot;
    public final View view;
    public ExpressAdInteractionListener listener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public int slideIntervalTime;
    public boolean destroyed;

    public TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = new FrameLayout(context);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and no dislike dialog shows, where Pangle shows its dialog on that
     * activity.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setSlideIntervalTime(int intervalTime) {
        slideIntervalTime = intervalTime;
    }

    /**
     * Answers before render returns; Pangle's render reports later.
     */
    public void render() {
        if (slot.expressWidth <= 0 || slot.expressHeight <= 0) {
            listener.onRenderFail(view, "express view size is not set", 107);
        } else {
            listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
