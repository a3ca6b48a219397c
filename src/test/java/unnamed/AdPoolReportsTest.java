/*
 * Robolectric tests for ad pool bookkeeping and a set of smaller ad-side helpers: pool storage
 * with eviction, stats and reports; adapter status reports; JS engine replacement; loading with a
 * fallback; a one-shot trigger; and several numbered BackgroundTask variants. Many steps touch
 * process-wide singletons such as FlagDefaults.instance, AdServices.instance.reporter and
 * AdClientRegistry. For that reason flags are reset after every test, and tests clear or index the
 * shared lists themselves.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdPoolReportsTest {
    @After
    public void clearFlags() {
        // Runs after each test so that flag values and didReset set by one test never carry into
        // the next through the shared instance.
        FlagDefaults.instance.values.clear();
        FlagDefaults.instance.didReset = false;
    }

    /**
     * Each config allows two pools of two entries, and only ttlSeconds differs between callers; 0
     * makes stored entries stale by the next store.
     */
    static PoolConfig config(int ttlSeconds) {
        PoolConfig c = new PoolConfig();
        c.name = "interstitial";
        c.maxPools = 2;
        c.maxEntries = 2;
        c.ttlSeconds = ttlSeconds;
        c.evictionStrategy = 3;
        return c;
    }

    @Test
    public void storeEntryEvictsFewestAccessedPrunesAndReports() {
        List<Object> sent = AdServices.instance.reporter.sent;
        // The reporter list is shared, so it is cleared here. The indexes 0 to 6 used below then
        // count only this test's reports.
        sent.clear();
        AdClientRegistry ads = AdClientRegistry.getInstance();
        AppBridge pools = new AppBridge(config(60));
        PoolKey a = new PoolKey("a", AdType.INTERSTITIAL), b = new PoolKey("b", AdType.INTERSTITIAL);
        PoolKey c = new PoolKey("c", AdType.INTERSTITIAL);
        // Trace: the three stores for a create pool a and keep two entries at capacity 2, and b
        // creates a second pool. c needs a third pool beyond maxPools 2, so one pool goes: b,
        // accessed once against a's three. The stats come out as 3 pools created, 1 removed and 5
        // entries added.
        for (PoolKey key : new PoolKey[] {a, a, a, b, c}) pools.storeEntry(key, new PoolEntry(ads));
        Map map = (Map) pools.first;
        assertEquals(Set.of(a, c), map.keySet());
        assertEquals(2, ((EntryPool) map.get(a)).entries.size());
        PoolStats stats = (PoolStats) pools.third;
        assertEquals(List.of(3, 1, 5), List.of(stats.poolsCreated, stats.poolsRemoved, stats.entriesAdded));
        // One report is sent per store. Report 0 created pool a, report 1 reused it, and report 4,
        // for c, both created a pool and removed one.
        PoolStatsProto first = ((PoolEventProto) sent.get(0)).poolInfo.stats, second = ((PoolEventProto) sent.get(1)).poolInfo.stats;
        PoolStatsProto last = ((PoolEventProto) sent.get(4)).poolInfo.stats;
        assertTrue(first.poolCreated && !second.poolCreated && !first.poolRemoved && last.poolCreated && last.poolRemoved);

        // This config has ttlSeconds 0, so the entry from the first store is stale by the second
        // store. That second store's report is index 6, after five earlier reports, and it records
        // staleCount 1.
        AppBridge expiring = new AppBridge(config(0));
        expiring.storeEntry(a, new PoolEntry(ads));
        // The logging flag is set only between the two stores, so the first log line for the tag
        // comes from the second store.
        FlagDefaults.instance.values.put(ConfigFlags.poolLogging.key, true);
        expiring.storeEntry(a, new PoolEntry(ads));
        assertEquals(1, ((PoolEventProto) sent.get(6)).poolInfo.stats.staleCount);
        String log = ShadowLog.getLogsForTag(AdLog.TAG).get(0).msg;
        assertTrue(log, log.startsWith("interstitial PoolCollection\n\tPool does not exist: 0\n\tNew pools created: 1"));
        assertTrue(log, log.contains("[ ][ ]\n") && log.endsWith("Stale: 0\n2.\n"));
    }

    @Test
    public void adapterStatusEngineTriggerAndFallback() throws Exception {
        EventRecorder recorder = new EventRecorder();
        AdapterRegistry registry = new AdapterRegistry();
        registry.adapters.put("x.Adapter", new AdapterInfo("x", new VersionInfo(1, 2, 3), null));
        // The adapter list starts with an unregistered class. The report takes name and version
        // from the registered x.Adapter, and the extractor pattern pulls E42 out of the exception
        // message. The arguments map to sc 2, arec 3 and adapter_l 15.
        new AppBridge(20, new ErrorCodeExtractor(Pattern.compile("E\\d+")), registry, recorder).reportAdapterStatus(
                new AdRequestKey("q1"), new AdapterConfig("ai", List.of("y.Missing", "x.Adapter")), 2,
                new AdapterException(new AdErrorInfo(3, "m", "d"), "failed E42"), 15);
        assertEquals(Map.of("gqi", "q1", "aai", "ai", "action", "adapter_status", "adapter_l", "15", "sc", "2",
                "arec", "3", "areec", "E42", "ancn", "x", "adapter_v", "1.2.3"), recorder.sent.get(0));

        JsEngineManager manager = new JsEngineManager();
        JsEngine old = new JsEngine(), fresh = new JsEngine();
        manager.engine = old;
        manager.tracker = recorder;
        FlagDefaults.instance.values.put(ConfigFlags.engineTracking.key, true);
        // Both callbacks carry the same fresh engine. The first replaces old and marks it
        // destroyable. The second finds fresh already installed, so fresh is never marked. With
        // tracking on, the recorder also receives a KeyValue holding true.
        new AppBridge(20, fresh, new TrackedEvent("load"), manager).onEngineLoaded(null);
        new AppBridge(20, fresh, new TrackedEvent("load"), manager).onEngineLoaded(null);
        assertTrue(old.destroyable && !fresh.destroyable);
        assertSame(fresh, manager.engine);
        assertEquals(true, ((KeyValue) recorder.sent.get(1)).second);

        // The direct executor keeps every future synchronous, so each get below returns at once.
        AppBridge loader = new AppBridge(20, AdExecutors.direct, null, null);
        AdLoader fallback = r -> Futures.immediateFuture("{\"ad\":\"fallback\"}");
        ResponseParser parser = json -> Futures.immediateFuture(((JSONObject) json).getString("ad"));
        AdLoader unused = r -> { throw new AssertionError(); };
        // A null url skips the primary loader entirely, which would throw, and goes straight to
        // the fallback.
        assertEquals("fallback", loader.loadWithFallback(new AdRequestInfo(null), unused, fallback, parser).get());
        AdLoader failing = r -> FutureChains.immediateFailed(new ExecutionException(new LoadFailure(3)));
        // A primary failure that wraps a LoadFailure in an ExecutionException also falls back.
        assertEquals("fallback", loader.loadWithFallback(new AdRequestInfo("u"), failing, fallback, parser).get());
        AdLoader primary = r -> Futures.immediateFuture("{\"ad\":\"" + r.url + "\"}");
        // Only a working primary with a url yields its own parsed result.
        assertEquals("u", loader.loadWithFallback(new AdRequestInfo("u"), primary, fallback, parser).get());

        OnceState once = new OnceState();
        int[] fetched = {0};
        once.target = p -> ++fetched[0];
        SettableResult result = new SettableResult();
        AppBridge trigger = new AppBridge(20, new RequestParams(), result, once);
        // The trigger fires twice, but OnceState lets its target run once, so both the fetch
        // counter and the result end at 1.
        trigger.onTrigger();
        trigger.onTrigger();
        assertEquals(1, result.get());
        assertEquals(1, fetched[0]);
    }

    @Test
    public void smallPartsDoWhatTheirCallersExpect() throws Exception {
        Bundle bundle = new Bundle();
        FlagDefaults.instance.didReset = true;
        // With didReset set, a first value of -1 leaves the bundle empty, while (1, 2) writes
        // three entries.
        new CrashStatsBundle(-1, 2).writeTo(bundle);
        assertTrue(bundle.isEmpty());
        new CrashStatsBundle(1, 2).writeTo(bundle);
        assertEquals(3, bundle.size());

        // Nothing is registered for INTERSTITIAL at first. Afterwards the same preloader instance
        // put into the registry is returned.
        assertNull(WireFormatUtil.getPreloadedInterstitial());
        InterstitialPreloader preloader = new InterstitialPreloader();
        AdClientRegistry.getInstance().preloaders.put(AdType.INTERSTITIAL, preloader);
        assertSame(preloader, WireFormatUtil.getPreloadedInterstitial());
        ServiceConnectionState connection = new ServiceConnectionState();
        connection.callbackHolder = new CallbackHolder();
        StringBuilder codes = new StringBuilder();
        ((CallbackHolder) connection.callbackHolder).receiver = (StatusReceiver) status -> codes.append(status.code);
        // Modes 0 and 1 each deliver one status to the receiver, and their codes are appended in
        // run order.
        new ClientNotifier(connection, 0).run();
        new ClientNotifier(connection, 1).run();
        assertEquals("64", codes.toString());

        PendingRequest request = new PendingRequest();
        request.result = "r";
        RequestTracker tracker = new RequestTracker();
        tracker.current = request;
        StringBuilder got = new StringBuilder();
        // Variant 13 hands the request's result to the callback. Running it twice still appends r
        // only once, and the tracker's current request is cleared.
        BackgroundTask deliver = new BackgroundTask(13, request, tracker, (kotlin.jvm.functions.Function1<Object, Object>) got::append);
        deliver.run();
        deliver.run();
        assertNull(tracker.current);

        BindTask bind = new BindTask();
        LocalServer server = new LocalServer();
        bind.binding.session = new BindSession(server);
        server.listeners.add(() -> got.append("!"));
        try (ServerSocket socket = new ServerSocket(0)) {
            // Variant 14 binds the session to address a and records a connection keyed by the
            // socket's local port whose address carries port 80. It also marks the server bound
            // and fires its listener, which appends the exclamation mark.
            new BackgroundTask(14, bind, "a", new BoundSocket(socket, "127.0.0.1", 80)).run();
            assertEquals(80, server.connections.entries.byPort.get(socket.getLocalPort()).address.getPort());
        }
        assertTrue(server.bound && ((BindSession) bind.binding.session).address.equals("a") && got.toString().equals("r!"));

        // Built on the direct executor, so the FluentResult in first already holds the mapper's
        // output, the package name.
        AppBridge prefs = new AppBridge(RuntimeEnvironment.getApplication(), AdExecutors.direct, c -> c.getPackageName(), null);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), ((FluentResult) prefs.first).get());
    }
}
