/*
 * The callback runs before start returns in this stub, unlike the SDK's asynchronous start, and
 * init clears started, so loads fail until start runs again.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Pangle SDK stand-in: init keeps the settings, start succeeds once init gave an app id. No
 * network is used.
 */
public final class TTAdSdk {
    public static TTAdConfig config;
    public static boolean started;
    public static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
        started = false;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "init has not been called");
        } else if (config.appId.isEmpty()) {
            callback.fail(4001, "appId is empty");
        } else {
            started = true;
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
