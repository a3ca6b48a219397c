/*
 * Feeds auth result intents one at a time to handleAction of class c, with a listener that logs
 * each outcome as a string. Broken intents, missing or unparsable data and incomplete responses
 * are expected as onError with code -6 and a specific message. A cancelled result is expected as
 * onCancel, and only a full proxy-code response as onComplete.
 */
package com.tencent.tauth.a;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.UIListenerManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthCallbackTest {
    private static final String BAD = "error -6 无法解析回调数据：";
    private final List<String> calls = new ArrayList<>();
    private final IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            calls.add("complete " + response);
        }

        @Override
        public void onError(UiError error) {
            calls.add("error " + error.errorCode + " " + error.errorMessage);
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }
    };

    /**
     * Registers the given listener, or null, under request code 11101 before every call.
     */
    private void handle(IUiListener l, Intent intent) {
        UIListenerManager.getInstance().setListenerWithRequestcode(11101, l);
        new c().handleAction(intent, null);
    }

    private static Intent result(int code, String response) {
        Bundle data = new Bundle();
        data.putString("key_response", response);
        return new Intent().putExtra("key_auth_result_code", code).putExtra("key_auth_result_data", data);
    }

    @Test
    public void badCallbacksAreErrorsWithTheirMessageAndGoodOnesReachTheListener() {
        handle(listener, null);
        handle(listener, new Intent().putExtra("key_auth_result_code", Activity.RESULT_OK));
        handle(listener, result(Activity.RESULT_OK, null));
        // An empty access_token here and a proxy_expires_in of 0 on the next line are each
        // expected as data解析异常, like the unparsable text after them.
        handle(listener, result(Activity.RESULT_OK, "{\"openid\":\"o\",\"access_token\":\"\"}"));
        handle(listener, result(Activity.RESULT_OK, "{\"proxy_code\":\"p\",\"proxy_expires_in\":0}"));
        handle(listener, result(Activity.RESULT_OK, "not json"));
        // With no result code extra at all, the expected message is resultCode=-2147483648, the
        // int minimum, rather than missing data.
        handle(listener, new Intent());
        handle(listener, result(Activity.RESULT_CANCELED, null));
        // The only accepted response is a proxy code with a positive expiry, and its JSON reaches
        // onComplete unchanged.
        handle(listener, result(Activity.RESULT_OK, "{\"proxy_code\":\"p\",\"proxy_expires_in\":7200}"));
        // With a null listener this null intent must neither throw nor add anything: ten calls
        // give nine entries.
        handle(null, null);
        assertEquals(Arrays.asList(BAD + "intent数据为空", BAD + "data为空", BAD + "data解析异常", BAD + "data解析异常",
            BAD + "data解析异常", BAD + "data解析异常", BAD + "resultCode=-2147483648", "cancel",
            "complete {\"proxy_code\":\"p\",\"proxy_expires_in\":7200}"), calls);
    }
}
