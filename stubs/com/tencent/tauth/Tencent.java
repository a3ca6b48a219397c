package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.common.UIListenerManager;

/**
 * QQ SDK stand-in: the SDK's entry point. With no QQ app here, login only records the activity and
 * keeps the listener for QQ's answer under the login request code 11101.
 */
public final class Tencent {
    public final String appId;
    public final Context context;
    public Activity loginActivity;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        loginActivity = activity;
        UIListenerManager.getInstance().setListenerWithRequestcode(11101, listener);
        return 0;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return UIListenerManager.getInstance().onActivityResult(requestCode, resultCode, data, listener);
    }
}
