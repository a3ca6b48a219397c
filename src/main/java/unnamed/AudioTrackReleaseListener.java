/*
 * A single callback interface with no arguments or result.
 */
package unnamed;

/** Told when an audio track has been released. */
public interface AudioTrackReleaseListener {
    void onAudioTrackReleased();
}
