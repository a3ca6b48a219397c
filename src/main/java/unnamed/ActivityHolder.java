/*
 * Answers method calls for one activity: only "pay" is handled, by running a BackgroundTask of
 * kind 0 with the call's orderString argument.
 */
package unnamed;

import android.app.Activity;

/**
 * Alipay on the alipay channel: "pay" with the order string runs PayTask.payV2 on a new thread
 * (BackgroundTask kind 0), which answers on the UI thread with Alipay's result map.
 */
public final class ActivityHolder implements CallHandler {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(MethodInvocation call, MethodResult result) {
        if (!call.method.equals("pay")) {
            result.notImplemented();
            return;
        }
        // A fresh thread keeps the calling thread free; the task answers result itself.
        new Thread(new BackgroundTask(this, result, call.argument("orderString"), 0)).start();
    }
}
