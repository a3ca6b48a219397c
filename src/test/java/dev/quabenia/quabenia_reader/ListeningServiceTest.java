/*
 * Drives ListeningService and the listening channel. Dart's start must put the service in the
 * foreground with a four-button notification whose intents return to the service. Those actions
 * must reach Dart while the activity lives and stop the service once it is gone. A noisy-audio
 * broadcast must pause playback only while the service exists.
 */
package dev.quabenia.quabenia_reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowService;

import unnamed.CallReply;
import unnamed.ListeningPlayer;
import unnamed.MethodInvocation;

@RunWith(RobolectricTestRunner.class)
public class ListeningServiceTest {
    private static final String CHANNEL = "dev.quabenia.reader/listening";
    private static final String ACTION = "dev.quabenia.reader.listening.";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The flags are static, so without this reset they would carry over from an earlier test.
        ListeningPlayer.playing = ListeningPlayer.pending = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private ServiceController<ListeningService> start(String action) {
        Intent intent = new Intent(activity, ListeningService.class);
        if (action != null) intent.setAction(ACTION + action);
        // Builds a fresh service for each call and delivers one start command with flags 0 and
        // start id 1.
        return Robolectric.buildService(ListeningService.class, intent).create().startCommand(0, 1);
    }

    private String heard() {
        StringBuilder methods = new StringBuilder();
        // Joins, in order, the method names sent to Dart on the listening channel, each followed
        // by a space.
        for (Object call : activity.engine.messenger.sentTo(CHANNEL)) methods.append(((MethodInvocation) call).method).append(' ');
        return methods.toString();
    }

    @Test
    public void dartStartsTheServiceInTheForegroundWithItsNotification() {
        CallReply reply = activity.engine.messenger.invokeFromDart(CHANNEL, "start", null);
        assertEquals("success", reply.kind);
        // The intent the activity started is replayed into a Robolectric service.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        ServiceController<ListeningService> service =
            Robolectric.buildService(ListeningService.class, started).create().startCommand(0, 1);
        ShadowService shadow = shadowOf(service.get());
        Notification n = shadow.getLastForegroundNotification();
        assertEquals(7201, shadow.getLastForegroundNotificationId());
        assertEquals("listening", n.getChannelId());
        assertEquals("Reader", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotEquals(0, n.getSmallIcon().getResId());
        StringBuilder buttons = new StringBuilder();
        for (Notification.Action a : n.actions) {
            Intent intent = shadowOf(a.actionIntent).getSavedIntent();
            assertEquals(ListeningService.class.getName(), intent.getComponent().getClassName());
            // Records title=action suffix per button, so one assertion checks order, labels and
            // targets together.
            buttons.append(a.title).append('=').append(intent.getAction().substring(ACTION.length())).append(' ');
        }
        assertEquals("Previous=PREVIOUS Play=TOGGLE Next=NEXT Stop=STOP ", buttons.toString());
        // The next start command enters the foreground again, with the state of that moment.
        ListeningPlayer.playing = true;
        service.startCommand(0, 2);
        // The second button is the toggle; with playing true its label must read Pause instead of
        // Play.
        assertEquals("Pause", shadow.getLastForegroundNotification().actions[1].title.toString());
    }

    @Test
    public void notificationActionsReachDartOrShutTheServiceDown() {
        start("PREVIOUS");
        start("NEXT");
        start("STOP");
        ListeningPlayer.pending = true;
        // TOGGLE with pending true must send pause and clear the flag; the next one sends resume
        // and sets it.
        start("TOGGLE");
        assertFalse(ListeningPlayer.pending);
        start("TOGGLE");
        assertTrue(ListeningPlayer.pending);
        // A start with no action still yields a foreground notification and sends nothing to Dart.
        assertTrue(shadowOf(start(null).get()).getLastForegroundNotification() != null);
        assertEquals("previous next stop pause resume ", heard());
        ShadowApplication app = shadowOf(activity.getApplication());
        // Once the activity is gone no channel is active, so STOP shuts down here.
        controller.destroy();
        start("STOP");
        // STOP with no channel also clears pending, which the second TOGGLE left true.
        assertFalse(ListeningPlayer.pending);
        assertEquals(ListeningService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertEquals("previous next stop pause resume ", heard());
    }

    @Test
    public void headphonesUnpluggedPausesWhileTheServiceLives() {
        ServiceController<ListeningService> service = start(null);
        ListeningPlayer.playing = true;
        Intent noisy = new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        activity.sendBroadcast(noisy);
        // Idling the main looper delivers the broadcast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ListeningPlayer.playing);
        assertEquals("pause ", heard());
        service.destroy();
        // After destroy the same broadcast must do nothing, so the receiver lives only as long as
        // the service.
        activity.sendBroadcast(noisy);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pause ", heard());
    }
}
