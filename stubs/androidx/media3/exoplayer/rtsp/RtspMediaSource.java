/** media3 stand-in: RtspMediaSource.Factory as a SourceFactory of this app, so SoundBridge can name its class. */
package androidx.media3.exoplayer.rtsp;

public final class RtspMediaSource {
    /**
     * Empty here, unlike media3's factory, which creates media sources.
     */
    public static final class Factory implements unnamed.SourceFactory {
    }
}
