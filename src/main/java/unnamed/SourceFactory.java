package unnamed;

/** ExoPlayer's MediaSource.Factory: the type every factory class that SoundBridge names must have. */
public interface SourceFactory {
}
