package unnamed;

/** Told when an audio track has been released. */
public interface ix0 {
    void onAudioTrackReleased();
}
