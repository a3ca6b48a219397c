/*
 * Mutable per-device audio state tied to one source, with one constructor that starts fresh and
 * one that copies another state.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioDeviceState {
   public AudioDeviceInfo device;
   public AudioProfile mode;
   public boolean enabled;
   public int lastPosition;
   public int position;
   public int selectedIndex;
   public boolean active;
   public final AudioContextSource source;

   public AudioDeviceState(AudioContextSource source) {
      this.source = source;
      this.mode = AudioProfile.DEFAULT;
      this.position = 0;
      this.lastPosition = -1;
      this.selectedIndex = -1;
   }

   /**
    * Copies all eight fields; device, mode and source are shared references, so the copy and the
    * original point at the same objects.
    */
   public AudioDeviceState(AudioDeviceState other) {
      this.source = other.source;
      this.mode = other.mode;
      this.device = other.device;
      this.enabled = other.enabled;
      this.position = other.position;
      this.lastPosition = other.lastPosition;
      this.active = other.active;
      this.selectedIndex = other.selectedIndex;
   }
}
