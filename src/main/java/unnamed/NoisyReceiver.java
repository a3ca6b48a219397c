/*
 * Stops read-aloud playback through the static ListeningPlayer.pause when the system broadcasts
 * that audio is becoming noisy.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/** Pauses read-aloud when audio is about to become noisy (headphones unplugged). */
public final class NoisyReceiver extends BroadcastReceiver {
    /** kind: the role; 0 (listening) is the only one. */
    public NoisyReceiver(int kind) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) ListeningPlayer.pause();
    }
}
