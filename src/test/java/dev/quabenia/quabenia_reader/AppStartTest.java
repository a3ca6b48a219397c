/*
 * Launches MainActivity through a launcher intent and sends an unknown method to each app channel
 * from the Dart side. Every reply must be notImplemented, which shows each channel has a handler.
 * starts then accepts either of two application ids.
 */
package dev.quabenia.quabenia_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EngineMessenger;

/** The start: MainActivity launched as Android launches it, in whichever identity the run has. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  static final String[] CHANNELS = {"move", "update", "ads", "sounds", "pay", "alipay", "login", "listening", "volume_keys"};

  /** Launches MainActivity and checks that every channel answers; an unknown method is not implemented. */
  static MainActivity startAndCallEveryChannel() {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    // setup() takes the activity through create, start and resume, so the engine and its channels
    // exist before the calls.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    EngineMessenger dart = activity.engine.messenger;
    // Each channel name is the prefix plus a suffix from CHANNELS, and the same argument map goes
    // with every call.
    for (String channel : CHANNELS)
      assertEquals(channel, "notImplemented",
          dart.invokeFromDart("dev.quabenia.reader/" + channel, "noSuchMethod", Collections.singletonMap("asset", "a.wav")).kind);
    System.out.println("Started " + activity.getPackageName() + "; channels answer: " + Arrays.toString(CHANNELS));
    return activity;
  }

  @Test
  public void starts() {
    String id = startAndCallEveryChannel().getPackageName();
    assertTrue(id, id.equals("dev.quabenia.quabenia_reader") || id.equals("com.yutounovels.reader"));
  }
}
