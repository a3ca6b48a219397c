/*
 * Turns the result of a login hand-off into a callback on the listener registered under request
 * code 11101. handleAction checks in order that the listener exists, that the intent is present
 * and what its result code is. For a success it validates the returned JSON with
 * checkAuthJsonDataValid before forwarding the data. Every failure reaches the listener as onError
 * with code -6, a cancel becomes onCancel, and a valid success goes through
 * UIListenerManager.handleDataToListener.
 */
package com.tencent.tauth.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.open.log.SLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class c implements a {
  /**
   * Accepts either of two credential shapes: a non-empty openid together with a non-empty
   * access_token, or a non-empty proxy_code with a non-zero proxy_expires_in. For example,
   * {"proxy_code":"x","proxy_expires_in":0} fails both tests and returns false. A missing or empty
   * key_response also gives false, as does JSON that fails to parse, which is caught and logged.
   */
  private static boolean checkAuthJsonDataValid(Bundle extraData) {
    try {
      String responseStr = extraData.getString("key_response");
      if (!TextUtils.isEmpty(responseStr)) {
        JSONObject response = new JSONObject(responseStr);
        String openid = response.optString("openid");
        String access_token = response.optString("access_token");
        String proxyCode = response.optString("proxy_code");
        // optLong yields 0 when the key is absent, so a missing expiry counts as invalid in the
        // second test.
        long proxyExpiresIn = response.optLong("proxy_expires_in");
        if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(access_token)) {
          SLog.i(
              "AuthActionHandler", "--checkAuthJsonDataValid--openid and token not empty, setResult ACTIVITY_OK");
          return true;
        }
        if (!TextUtils.isEmpty(proxyCode) && proxyExpiresIn != 0) {
          SLog.i(
              "AuthActionHandler", "--checkAuthJsonDataValid--proxy_code and proxy_expires_in are valid");
          return true;
        }
        SLog.w(
            "AuthActionHandler",
            "--checkAuthJsonDataValid--openid or token is empty, setResult ACTIVITY_CANCEL");
        return false;
      }
    } catch (Exception e) {
      SLog.e("AuthActionHandler", "--checkAuthJsonDataValid--parse response failed");
      SLog.e("AuthActionHandler", "--checkAuthJsonDataValid--parse response exception", e);
    }
    return false;
  }

  @Override
  public void handleAction(Intent intent, Bundle extra) {
    String tag = "AuthActionHandler";
    IUiListener listener =
        UIListenerManager.getInstance().getListnerWithRequestCode(11101);
    // With no listener there is nobody to report to, so the call only logs and returns.
    if (listener == null) {
      SLog.e(tag, "handleActionAuth listener is null");
      return;
    }
    if (intent == null) {
      SLog.e(tag, "handleActionAuth intent null");
      UiError uiError = new UiError(-6, "无法解析回调数据：intent数据为空", "无法解析回调数据：intent数据为空");
      listener.onError(uiError);
      return;
    }
    // Integer.MIN_VALUE marks a missing extra, and that value falls through to the default error
    // branch.
    int resultCode = intent.getIntExtra("key_auth_result_code", Integer.MIN_VALUE);
    SLog.i(tag, "handleActionAuth resultCode: " + resultCode);
    switch (resultCode) {
      case Activity.RESULT_OK:
        {
          Bundle data = intent.getBundleExtra("key_auth_result_data");
          if (data == null) {
            SLog.e(tag, "handleActionAuth resultOk but data is null");
            UiError uiError =
                new UiError(-6, "无法解析回调数据：data为空", "无法解析回调数据：data为空");
            listener.onError(uiError);
            return;
          }
          if (!checkAuthJsonDataValid(data)) {
            SLog.e(tag, "handleActionAuth resultOk but data is invalid");
            UiError uiError =
                new UiError(-6, "无法解析回调数据：data解析异常", "无法解析回调数据：data解析异常");
            listener.onError(uiError);
            return;
          }

          // A fresh intent tagged with action_login carries the validated bundle, so the listener
          // manager receives the extras under the key it dispatches on.
          Intent dataIntent = new Intent();
          dataIntent.putExtra("key_action", "action_login");
          dataIntent.putExtras(data);
          UIListenerManager.getInstance().handleDataToListener(dataIntent, listener);
          return;
        }
      case Activity.RESULT_CANCELED:
        listener.onCancel();
        return;
      default:
        UiError uiError =
            new UiError(
                -6,
                "无法解析回调数据：resultCode=" + resultCode,
                "无法解析回调数据：resultCode=" + resultCode);
        listener.onError(uiError);
    }
  }
}
