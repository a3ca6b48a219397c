/*
 * Adapts the ad SDK's start callback to a ResultRelay: success answers true, while failure logs
 * the code and message as a warning and answers false.
 */
package unnamed;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Answers "start" with whether the ad SDK started. */
public final class StartCallback implements TTAdSdk.Callback {
    public final ResultRelay reply;

    public StartCallback(PangleBridge bridge, ResultRelay reply) {
        this.reply = reply;
    }

    @Override
    public void success() {
        reply.deliver(true);
    }

    @Override
    public void fail(int code, String msg) {
        Log.w("PangleBridge", "start failed: " + code + " " + msg);
        reply.deliver(false);
    }
}
