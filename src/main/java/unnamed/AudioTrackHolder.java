/*
 * An immutable wrapper around one platform AudioTrack.
 */
package unnamed;

import android.media.AudioTrack;

/** Holds the platform track whose stream events AppBridge type 2 listens to. */
public final class AudioTrackHolder {
    public final AudioTrack audioTrack;

    public AudioTrackHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
