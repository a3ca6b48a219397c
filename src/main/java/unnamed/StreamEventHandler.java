/*
 * Keeps its kind and owner but overrides no callback, so AudioTrack stream events reach the base
 * class's empty handlers.
 */
package unnamed;

import android.media.AudioTrack;

/** Kind 0: the stream event callback of the AppBridge (type 2) that registered it. */
public final class StreamEventHandler extends AudioTrack.StreamEventCallback {
    public final int kind;
    public final Object owner;

    public StreamEventHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
