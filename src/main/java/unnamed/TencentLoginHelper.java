/*
 * Handles the login method call: it creates the Tencent instance lazily from the application
 * context, starts login with the shared listener and answers the call at once with null. The real
 * outcome comes later through loginListener, which turns each of its three callbacks into a status
 * map and sends it to Dart with invokeMethod.
 */
package unnamed;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * QQ login on the login channel: "login" starts the SDK's login for the activity; the outcome
 * reaches Dart as "loginResult" with a status of complete (and the response JSON), cancel or error.
 */
public final class TencentLoginHelper implements CallHandler {
    /** The request codes under which QQ answers a login: 11101 (login) and 10100 (API). */
    public static final Set<Integer> requestCodes = new HashSet<>(Arrays.asList(11101, 10100));
    public final Activity activity;
    public final MethodChannelCaller channel;
    /** Created on the first login. */
    public Tencent tencent;
    public final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // String.valueOf turns the SDK's response object into text, giving "null" for a null
            // response.
            report(Maps.mapOf(new KeyValue("status", "complete"), new KeyValue("response", String.valueOf(response))));
        }

        @Override
        public void onError(UiError error) {
            report(Maps.mapOf(new KeyValue("status", "error"), new KeyValue("code", error.errorCode),
                new KeyValue("message", error.errorMessage), new KeyValue("detail", error.errorDetail)));
        }

        @Override
        public void onCancel() {
            report(Maps.mapOf(new KeyValue("status", "cancel")));
        }
    };

    public TencentLoginHelper(Activity activity, MethodChannelCaller channel) {
        this.activity = activity;
        this.channel = channel;
    }

    void report(Object result) {
        // No result callback is passed, so whatever Dart returns is never observed.
        channel.invokeMethod("loginResult", result, null);
    }

    @Override
    public void onMethodCall(MethodInvocation call, MethodResult result) {
        // Any other method name gets notImplemented without touching the SDK.
        if (!call.method.equals("login")) {
            result.notImplemented();
            return;
        }
        if (tencent == null) tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        tencent.login(activity, "all", loginListener);
        // Success is sent right after login starts, before the user finishes, so Dart learns the
        // outcome only from loginResult.
        result.success(null);
    }
}
