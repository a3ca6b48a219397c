/** media3 stand-in: DashMediaSource.Factory as a SourceFactory of this app, so SoundBridge can name its class. */
package androidx.media3.exoplayer.dash;

public final class DashMediaSource {
    /**
     * Empty here, unlike media3's factory, which creates media sources.
     */
    public static final class Factory implements unnamed.SourceFactory {
    }
}
