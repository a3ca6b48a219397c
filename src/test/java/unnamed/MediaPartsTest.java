/*
 * Covers media helpers one at a time: a section reader's format and sample output, thread naming,
 * cache keys, copy construction, retry constants, a loader executor, updates to the analytics
 * queue tracker, and per-type caching of media source suppliers. payload wraps text in a
 * ParsableByteArray at position 0 so a reader can consume it. The section test records everything
 * the reader sends through an anonymous SampleOutput into one list, so the list's order is the
 * order of the calls.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.HandlerThread;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MediaPartsTest {
    /**
     * The buffer is sized to the text, then its array is replaced with the text's bytes; the
     * position starts at 0.
     */
    static ParsableByteArray payload(String text) {
        ParsableByteArray data = new ParsableByteArray(text.length());
        data.data = text.getBytes();
        return data;
    }

    @Test
    public void sectionReaderSendsFormatOnceAndSamplesAtAdjustedTime() {
        AppBridge reader = new AppBridge("application/x-scte35");
        List<Object> sent = new ArrayList<>();
        // sampleData records the bytes and moves the position past them, so the reader sees that
        // data as consumed.
        SampleOutput output = new SampleOutput() {
            public void format(TrackFormat format) { sent.add(format); }
            public void sampleData(int size, ParsableByteArray data) {
                sent.add(new String(data.data, data.position, size));
                data.position += size;
            }
            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) {
                sent.add(timeUs + "/" + flags + "/" + size);
            }
        };
        int[] track = new int[2];
        TimeAdjuster adjuster = new TimeAdjuster(1000);
        reader.init(adjuster, (id, type) -> { track[0] = id; track[1] = type; return output; }, new TrackIds(3, 8192));
        // The track is created with id 3 and type 5, and its format is sent once during init,
        // before any sample.
        assertArrayEquals(new int[] {3, 5}, track);
        TrackFormat format = (TrackFormat) sent.get(0);
        assertEquals("video/mp2t", format.containerMimeType);
        assertEquals("application/x-scte35", format.sampleMimeType);

        // With the adjuster still at its initial values, writeSample sends nothing, and the list
        // keeps only the format.
        reader.writeSample(payload("xx"));
        assertEquals(1, sent.size());
        // Once the offset is set, the first sample sends a second format carrying -89000 as its
        // subsample offset, and each sample then goes out as data plus metadata. Times are
        // lastTimestampUs + offsetUs: 90000 - 89000 = 1000 and 93000 - 89000 = 4000, each with
        // flag 1 and the sample's size.
        adjuster.offsetUs = -89000;
        adjuster.lastTimestampUs = 90000;
        reader.writeSample(payload("ab"));
        adjuster.lastTimestampUs = 93000;
        reader.writeSample(payload("cde"));
        assertEquals(-89000, ((TrackFormat) sent.get(1)).subsampleOffsetUs);
        assertEquals(List.of("ab", "1000/1/2", "cde", "4000/1/3"), sent.subList(2, sent.size()));
    }

    @Test
    public void smallParts() throws Exception {
        // The first argument ends the thread name. The second picks the prefix: 0 for the async
        // adapter and 1 for the queueing thread.
        assertEquals("ExoPlayer:MediaCodecAsyncAdapter:2", ((HandlerThread) new HandlerThreadFactory(2, 0).get()).getName());
        assertEquals("ExoPlayer:MediaCodecQueueingThread:3", ((HandlerThread) new HandlerThreadFactory(3, 1).get()).getName());
        assertEquals(new CacheKey(3, true), new CacheKey(3, true));
        assertEquals(94, new CacheKey(3, true).hashCode());
        // Equality needs both fields to match.
        assertNotEquals(new CacheKey(3, true), new CacheKey(3, false));
        assertNotEquals(new CacheKey(3, true), new CacheKey(2, true));

        AudioDeviceState state = new AudioDeviceState(new AudioContextSource() {});
        state.position = 4;
        state.selectedIndex = 2;
        state.active = true;
        // The copy shares the source object and takes the position, index and flag as they are at
        // copy time.
        AudioDeviceState copy = new AudioDeviceState(state);
        assertSame(state.source, copy.source);
        assertEquals(4, copy.position);
        assertEquals(2, copy.selectedIndex);
        assertTrue(copy.active);

        assertEquals(2, AppBridge.DONT_RETRY.type);
        assertEquals(3, AppBridge.DONT_RETRY_FATAL.type);
        // Runs one task on the loader's service, then shuts the service down and waits, so the
        // thread name is read only after the task has finished.
        LoaderExecutor loader = (LoaderExecutor) new AppBridge(0).first;
        String[] thread = new String[1];
        loader.execute(() -> thread[0] = Thread.currentThread().getName());
        loader.service.shutdown();
        assertTrue(loader.service.awaitTermination(1, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals("ExoPlayer:Loader:ProgressiveMediaPeriod", thread[0]);

        // Kind 8: the player is in period "b"; the queue holds b and c, and c is being read.
        MediaPeriodQueueTracker tracker = new MediaPeriodQueueTracker();
        DefaultAnalyticsCollector collector = new DefaultAnalyticsCollector(tracker);
        collector.player = new ExoPlayerImpl(List.of("a", "b"), 1);
        MediaPeriodQueue queue = new MediaPeriodQueue();
        queue.analyticsCollector = collector;
        MediaPeriodId b = new MediaPeriodId("b");
        MediaPeriodId c = new MediaPeriodId("c");
        PeriodListBuilder update = new PeriodListBuilder();
        update.items.add(b);
        update.items.add(c);
        // Kind 8 rebuilds the tracker from the update list. The whole list becomes the queue, its
        // first item the playing period and the given id the reading period, while the player's
        // current period b gets the only timeline entry.
        new BackgroundTask(8, queue, update, c).run();
        assertEquals(List.of(b, c), tracker.mediaPeriodQueue);
        assertSame(b, tracker.playingMediaPeriod);
        assertSame(c, tracker.readingMediaPeriod);
        assertSame(b, tracker.currentPlayerMediaPeriod);
        assertEquals(List.of(b), new ArrayList<>(tracker.mediaPeriodTimelines.keySet()));
        // With an empty update the queue is emptied, but the reading period stays c rather than
        // the b passed in.
        new BackgroundTask(8, queue, new PeriodListBuilder(), b).run();
        assertSame(c, tracker.readingMediaPeriod);
        assertTrue(((List<?>) tracker.mediaPeriodQueue).isEmpty());
    }

    @Test
    public void createMediaSourceCachesOneSupplierPerType() {
        // soundPool starts as an empty map that createMediaSource fills as a cache, one supplier
        // per content type.
        SoundBridge bridge = new SoundBridge(RuntimeEnvironment.getApplication());
        bridge.soundPool = new HashMap<Integer, FactorySupplier>();
        DataSourceProvider provider = new DataSourceProvider() {};
        bridge.lmdService = provider;
        // Type 0 gives a delegate for the DASH factory holding the provider, and a repeat call
        // returns the same object. Type 3 gives a reflective supplier for RTSP, and type 4 gives a
        // delegate that targets the bridge itself.
        DelegateFactorySupplier dash = (DelegateFactorySupplier) bridge.createMediaSource(0);
        assertSame(DashMediaSource.Factory.class, dash.target);
        assertSame(provider, dash.dataSourceProvider);
        assertSame(dash, bridge.createMediaSource(0));
        assertSame(RtspMediaSource.Factory.class, ((ReflectiveFactorySupplier) bridge.createMediaSource(3)).factoryClass);
        assertSame(bridge, ((DelegateFactorySupplier) bridge.createMediaSource(4)).target);
        // The unknown type 7 returns null, logs under the Diagnostics tag and is not cached, which
        // leaves three entries.
        assertNull(bridge.createMediaSource(7));
        assertEquals("Unrecognized contentType: 7", ShadowLog.getLogsForTag("Diagnostics").get(0).msg);
        assertEquals(3, ((HashMap<?, ?>) bridge.soundPool).size());
    }
}
