/*
 * Runs one of two hand-offs, chosen by kind, using three untyped slots whose meaning depends on
 * the kind.
 */
package unnamed;

import java.util.Map;

/** Kind 0: the client takes the show request; kind 9: the bridge's kept web view gets the event. */
public final class OverlayTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public OverlayTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override public void run() {
        // Any kind other than 0 takes the web-view path; there the bridge's soundIds must hold an
        // AdWebView, and second and third must be the string and map for dispatchEvent, or the
        // casts throw.
        if (kind == 0) {
            ((OverlayServiceClient) first).shown.add((OverlayShowRequest) second);
        } else {
            ((AdWebView) ((SoundBridge) first).soundIds).dispatchEvent((String) second, (Map) third);
        }
    }
}
