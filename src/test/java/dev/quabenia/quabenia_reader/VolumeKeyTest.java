/*
 * Volume keys must reach Dart only while Dart has turned interception on. Before that, and after
 * it is switched off, nothing is sent. While it is on, every volume key event is consumed, but
 * only first presses are sent, up as direction -1 and down as 1.
 */
package dev.quabenia.quabenia_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MethodInvocation;

@RunWith(RobolectricTestRunner.class)
public class VolumeKeyTest {
  @Test
  public void volumeKeysTurnPagesOnlyWhileIntercepted() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    String channel = "dev.quabenia.reader/volume_keys";
    List<Object> sent = activity.engine.messenger.sentTo(channel);
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    // Interception starts off, so this press sends nothing.
    assertEquals(0, sent.size());

    activity.engine.messenger.invokeFromDart(channel, "setInterception", Collections.singletonMap("enabled", true));
    assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    // This repeat press, with repeat count 1, and the key-up after it are consumed but send
    // nothing, so only the two first presses reach Dart.
    assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 1)));
    assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
    assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
    sent = activity.engine.messenger.sentTo(channel);
    assertEquals(2, sent.size());
    assertEquals("volumeKey", ((MethodInvocation) sent.get(0)).method);
    assertEquals(Collections.singletonMap("direction", -1), ((MethodInvocation) sent.get(0)).arguments);
    assertEquals(Collections.singletonMap("direction", 1), ((MethodInvocation) sent.get(1)).arguments);

    activity.engine.messenger.invokeFromDart(channel, "setInterception", Collections.singletonMap("enabled", false));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
    assertEquals(2, sent.size());
  }
}
