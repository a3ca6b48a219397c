/*
 * A web view that turns an event and its parameters into a script call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.Map;

import org.json.JSONObject;

/** The ad's web view: events go to the ad's script on the main thread. */
public class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }

    public void dispatchEvent(String event, Map params) {
        // JSONObject.quote escapes the name: event "show" with params {a=1} gives
        // AFMA_ReceiveMessage("show",{"a":1});
        String script = "AFMA_ReceiveMessage(" + JSONObject.quote(event) + "," + new JSONObject(params) + ");";
        // WebView calls must run on the main thread, so the script is posted there.
        new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(script, null));
    }
}
