/** media3 stand-in: SsMediaSource.Factory as a SourceFactory of this app, so SoundBridge can name its class. */
package androidx.media3.exoplayer.smoothstreaming;

public final class SsMediaSource {
    /**
     * Empty here, unlike media3's factory, which creates media sources.
     */
    public static final class Factory implements unnamed.SourceFactory {
    }
}
