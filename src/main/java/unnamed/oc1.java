package unnamed;

import java.util.List;

/**
 * Reads Dart's answer to a web view client call and hands the outcome to callback: a one-element
 * list is success, a longer one is an error (code, message, details), anything else means the
 * channel could not be reached. Kind 24 answers onReceivedClientCertRequest, 25 requestLoading.
 */
public final class oc1 implements MessageReply {
    public final int kind;
    public final ObjectAction callback;

    public oc1(int kind, ObjectAction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object message) {
        Object outcome;
        if (message instanceof List) {
            List answer = (List) message;
            outcome = answer.size() > 1 ? new yl1(new u6((String) answer.get(0), (String) answer.get(1), answer.get(2))) : x42.a;
        } else {
            String channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient." + (kind == 24 ? "onReceivedClientCertRequest" : "requestLoading");
            outcome = new yl1(new u6("channel-error", "Unable to establish connection on channel: '" + channel + "'.", ""));
        }
        callback.invoke(outcome);
    }
}
