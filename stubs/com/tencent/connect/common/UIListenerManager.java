package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.tencent.tauth.a.c;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** QQ SDK stand-in: keeps the listener of each QQ request code and hands QQ's answers to it. */
public final class UIListenerManager {
    private static final UIListenerManager instance = new UIListenerManager();
    private final Map<Integer, IUiListener> listeners = new HashMap<>();

    public static UIListenerManager getInstance() {
        return instance;
    }

    public void setListenerWithRequestcode(int requestCode, IUiListener listener) {
        listeners.put(requestCode, listener);
    }

    public IUiListener getListnerWithRequestCode(int requestCode) {
        return listeners.get(requestCode);
    }

    /**
     * Answers the listener kept for the request code, else the given one (false when neither is
     * there), then forgets it. QQ answers a login (11101) through the auth handler c.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        IUiListener l = listeners.get(requestCode);
        if (l == null) {
            if (listener == null) return false;
            listeners.put(requestCode, l = listener);
        }
        if (requestCode == 11101 && resultCode == Activity.RESULT_OK) new c().handleAction(data, null);
        else if (resultCode == Activity.RESULT_OK && data != null) handleDataToListener(data, l);
        else l.onCancel();
        listeners.remove(requestCode);
        return true;
    }

    /** An error code in the data is an error; otherwise key_response is parsed and completes. */
    public void handleDataToListener(Intent data, IUiListener listener) {
        int code = data.getIntExtra("key_error_code", 0);
        if (code != 0) {
            listener.onError(new UiError(code, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
            return;
        }
        String response = data.getStringExtra("key_response");
        try {
            listener.onComplete(new JSONObject(response == null ? "{}" : response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "The response is not JSON", response));
        }
    }
}
