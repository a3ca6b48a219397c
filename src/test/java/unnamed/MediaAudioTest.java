/*
 * Checks two audio pieces: the stage chain built around a caller's stage, and how stream event
 * callbacks and track releases move between threads. track() builds an AudioTrack whose
 * registerStreamEventCallback records its executor and callback in registered instead of calling
 * the platform, so the test can run the executor by hand. The release part sets DefaultAudioSink's
 * static executor and pending count before running two release tasks, so the order of steps inside
 * the method matters.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaAudioTest {
    /**
     * Slot 0 holds the executor and slot 1 the callback from the last registration.
     */
    final Object[] registered = new Object[2];

    AudioTrack track() {
        return new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM) {
            @Override
            public void registerStreamEventCallback(Executor executor, StreamEventCallback callback) {
                registered[0] = executor;
                registered[1] = callback;
            }
        };
    }

    @Test
    public void chainOrderStreamEventsAndTrackRelease() throws Exception {
        AudioStage own = new AudioStage() {};
        AppBridge chain = new AppBridge(new AudioStage[] {own});
        // The caller's stage comes first, then a silence skipper, then a speed changer at neutral
        // speed and pitch with no output format yet: three stages for the one supplied.
        AudioStage[] stages = (AudioStage[]) chain.first;
        assertEquals(3, stages.length);
        assertSame(own, stages[0]);
        assertTrue(stages[1] instanceof SilenceSkipper);
        SpeedChanger speed = (SpeedChanger) stages[2];
        assertEquals(1f, speed.speed, 0f);
        assertEquals(1f, speed.pitch, 0f);
        assertSame(AudioFormatInfo.NOT_SET, speed.pendingOutputFormat);

        AudioTrack audioTrack = track();
        AppBridge listener = new AppBridge(new AudioTrackHolder(audioTrack));
        assertSame(listener.second, registered[1]);
        Looper[] ranOn = new Looper[1];
        ((Executor) registered[0]).execute(() -> ranOn[0] = Looper.myLooper());
        assertNull(ranOn[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn[0]);

        // Two releases pending: only the second one shuts the shared executor down.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        DefaultAudioSink.releaseExecutor = executor;
        DefaultAudioSink.pendingReleaseCount = 2;
        int[] told = new int[1];
        // With two releases pending, the first task releases its track, leaving it uninitialized,
        // but keeps the shared executor.
        new BackgroundTask(3, audioTrack, new Handler(Looper.getMainLooper()), (AudioTrackReleaseListener) () -> told[0]++).run();
        assertEquals(AudioTrack.STATE_UNINITIALIZED, audioTrack.getState());
        assertSame(executor, DefaultAudioSink.releaseExecutor);
        // The second task posts to a handler whose thread has already quit, so its listener never
        // runs; the final count of 1 comes from the first task alone.
        HandlerThread dead = new HandlerThread("dead");
        dead.start();
        Handler deadHandler = new Handler(dead.getLooper());
        dead.quit();
        dead.join();
        new BackgroundTask(3, track(), deadHandler, (AudioTrackReleaseListener) () -> told[0]++).run();
        // After the last pending release the static executor is null, and the executor itself
        // terminates within a second.
        assertNull(DefaultAudioSink.releaseExecutor);
        assertTrue(executor.awaitTermination(1, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, told[0]);
    }
}
