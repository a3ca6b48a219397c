package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.common.UIListenerManager;

/**
 * QQ SDK stand-in: the SDK's entry point. With no QQ app here, login only keeps the listener for
 * QQ's answer under the login request code 11101.
 */
public final class Tencent {
    /**
     * Ignores appId and context, which QQ's SDK binds its instance to.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        UIListenerManager.getInstance().setListenerWithRequestcode(11101, listener);
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return UIListenerManager.getInstance().onActivityResult(requestCode, resultCode, data, listener);
    }
}
