/*
 * A started-only service that keeps listening playback in the foreground and turns notification
 * actions into calls on the shared ListeningPlayer state. onCreate stores the application context
 * for the player and registers a receiver for audio becoming noisy. onDestroy unregisters that
 * same receiver. Each start command first re-posts the foreground notification, then dispatches
 * the intent's action.
 */
package dev.quabenia.quabenia_reader;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;

import unnamed.ListeningPlayer;
import unnamed.NoisyReceiver;
import unnamed.ReceiverRegistrar;
import unnamed.ServiceForegrounder;

public final class ListeningService extends Service {
  public final NoisyReceiver noisyReceiver = new NoisyReceiver(0);

  @Override
  public final IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind, so the service is driven only through start
    // intents.
    return null;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    ListeningPlayer.appContext = getApplicationContext();
    // Reacts when audio output is about to switch to the speaker (e.g. headphones unplugged).
    IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    if (Build.VERSION.SDK_INT >= 33) ReceiverRegistrar.register(this, noisyReceiver, filter);
    else registerReceiver(noisyReceiver, filter);
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // The service goes foreground on every start, before any action is handled, so even a null or
    // unknown intent still leaves it foreground. API 29 and up use a helper; older versions use
    // notification id 7201.
    Notification n = ListeningPlayer.buildNotification(this);
    if (Build.VERSION.SDK_INT >= 29) ServiceForegrounder.startForeground(this, n);
    else startForeground(7201, n);
    String action = intent == null ? null : intent.getAction();
    if (action != null)
      switch (action) {
        case "dev.quabenia.reader.listening.STOP":
          // When no channel is attached, no app side can receive "stop", so the player is shut
          // down directly instead.
          if (ListeningPlayer.activeChannel == null) {
            ListeningPlayer.shutdown();
            return START_NOT_STICKY;
          }
          ListeningPlayer.sendCommand("stop");
          break;
        case "dev.quabenia.reader.listening.TOGGLE":
          // A pending start counts as playing, so a toggle during loading pauses rather than
          // starting playback a second time.
          if (ListeningPlayer.playing || ListeningPlayer.pending) ListeningPlayer.pause();
          else ListeningPlayer.resume();
          break;
        case "dev.quabenia.reader.listening.PREVIOUS":
          ListeningPlayer.sendCommand("previous");
          break;
        case "dev.quabenia.reader.listening.NEXT":
          ListeningPlayer.sendCommand("next");
          break;
        default:
          break;
      }
    return START_NOT_STICKY;
  }

  @Override
  public final void onDestroy() {
    unregisterReceiver(noisyReceiver);
    super.onDestroy();
  }
}
