/*
 * setThemeStatus only records the value here, whereas the SDK applies it to its ad views.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Pangle SDK stand-in: the SDK's entry for loading ads. */
public final class TTAdManager {
    /** 1 dark, 0 light. */
    public int themeStatus;

    public void setThemeStatus(int status) {
        themeStatus = status;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
