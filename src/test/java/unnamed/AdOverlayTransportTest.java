/*
 * Robolectric tests for two flows that share the application held in app and drain posted work by
 * idling the main looper. The first is the overlay bridge: it forwards show requests to a bound
 * overlay client, reports a bad request into the ad web view as JavaScript, builds session info in
 * two flag-driven modes and posts connection statuses to the main thread. The second is the
 * transport side: AppBridge encodes report batches as JSON, builds a service client from lazy
 * suppliers, and BackgroundTask runs events through a scheduler into a recorder.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdOverlayTransportTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void overlayShowsReportsErrorsAndDispatchesStatuses() throws Exception {
        SoundBridge lmd = new SoundBridge(app);
        // The chained assignment clears all five fields at once, and with them all null
        // bindService is expected to return false.
        lmd.soundIds = lmd.overlayHost = lmd.lmdService = lmd.context = lmd.soundPool = null;
        assertFalse(lmd.bindService(app));
        // A package named OverlaySupport.STORE_PACKAGE is installed in the shadow package manager
        // before any show request is made.
        PackageInfo store = new PackageInfo();
        store.packageName = OverlaySupport.STORE_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(store);
        AdWebView web = new AdWebView(app);
        lmd.onOverlayShow(web, new OverlayShowRequest("app-1"));
        // This second request has an empty app id, and it is the one whose error later reaches the
        // web view.
        lmd.onOverlayShow(web, new OverlayShowRequest(""));
        // The error arrives asynchronously. The loop polls up to 300 times at 10 ms, about 3 s,
        // and idles the main looper on each round until some JavaScript has been evaluated.
        for (int i = 0; i < 300 && shadowOf(web).getLastEvaluatedJavascript() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // lmdService was null before the show calls, so the TaggedHolder found here was created by
        // them, and its client recorded the app-1 request first.
        assertEquals("app-1", ((OverlayServiceClient) ((TaggedHolder) lmd.lmdService).value).shown.get(0).token);
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("AFMA_ReceiveMessage(\"onError\",") && js.contains("missing appId"));

        // soundPool and context supply the values. With the lmdSessionToken flag unset, the app id
        // comes from context. With the flag set, the session id comes from soundPool and the app
        // id is null, as the trace "token null" shows.
        lmd.soundPool = "token";
        lmd.context = "app";
        assertEquals("app", lmd.buildSessionInfo().appId);
        FlagDefaults.instance.values.put(ConfigFlags.lmdSessionToken.key, true);
        OverlaySessionInfo info = lmd.buildSessionInfo();
        // Cleared at once because FlagDefaults is a process-wide instance and the flag would
        // otherwise affect later steps.
        FlagDefaults.instance.values.clear();
        assertEquals("token null", info.sessionId + " " + info.appId);

        // soundPool now holds a key that the ApiManager placed in overlayHost maps to a
        // connection, which is where a posted status is stored.
        ApiManager api = new ApiManager(new Handler(Looper.getMainLooper()));
        ConnectionKey key = new ConnectionKey();
        api.connections.put(key, new ApiConnection());
        lmd.overlayHost = api;
        lmd.soundPool = key;
        ConnectionStatus status = Statuses.create(8, null, "x");
        // postToMainThread only enqueues the status. lastFailure stays null until the main looper
        // is idled, and then it holds the very same status object.
        lmd.postToMainThread(status);
        assertNull(api.connections.get(key).lastFailure);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(status, api.connections.get(key).lastFailure);
    }

    @Test
    public void transportEncodesJsonBuildsClientAndStoresDecoratedEvents() throws Exception {
        // A raw map lets an encoder be registered after construction. No ReportBatch encoder
        // exists yet, so the first encode throws.
        HashMap encoders = new HashMap();
        AppBridge json = new AppBridge(0, encoders, new HashMap(), new DefaultValueEncoder(0));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReportBatch batch = new ReportBatch(List.of(Map.of("source", List.of(1, true, "a\"b")), List.of()));
        assertThrows(EncodingException.class, () -> json.encode(batch, out));
        encoders.put(ReportBatch.class, new DefaultValueEncoder(1));
        json.encode(batch, out);
        // The batch is wrapped under logRequest, nested maps and lists keep their order, and the
        // quote inside a"b is escaped with a backslash.
        assertEquals("{\"logRequest\":[{\"source\":[1,true,\"a\\\"b\"]},[]]}", out.toString());
        // A plain Object has no encoder, so encoding fails even though ReportBatch is now
        // registered.
        assertThrows(EncodingException.class, () -> json.encode(new ReportBatch(List.of(new Object())), out));

        ServiceConfig config = new ServiceConfig();
        // buildTransport reads the three suppliers, and the client must carry this exact
        // application and config plus the shared background executor.
        AppBridge provider = new AppBridge(0, new LazyInstance(() -> "x"), new ApplicationHolder(app), new LazyInstance(() -> config));
        ServiceClient client = (ServiceClient) provider.buildTransport();
        assertTrue(client.application == app && client.config == config && client.executor == SharedExecutors.background);

        EventRecorder store = new EventRecorder();
        config.backends.put("cct", new DefaultBackend());
        // Only cct is registered. The three runs below therefore cover success, an unknown backend
        // and a null event, and each outcome is collected in order, with null meaning success.
        TransportScheduler scheduler = new TransportScheduler(new ServiceRegistry(config), store);
        TransportEvent event = new TransportEvent("e", new byte[0]);
        List<Exception> outcomes = new ArrayList<>();
        new BackgroundTask(scheduler, new TransportContext("cct"), outcomes::add, event).run();
        new BackgroundTask(scheduler, new TransportContext("none"), outcomes::add, new TransportEvent("f", null)).run();
        new BackgroundTask(scheduler, new TransportContext("cct"), outcomes::add, null).run();
        assertNull(outcomes.get(0));
        assertEquals("Transport backend 'none' is not registered", outcomes.get(1).getMessage());
        assertTrue(outcomes.get(2) instanceof NullPointerException);
        // Only the successful run reaches the store. Its KeyValue carries the same event instance,
        // now decorated with sdk-version taken from Build.VERSION.SDK_INT.
        assertEquals(1, store.sent.size());
        assertSame(event, ((KeyValue) store.sent.get(0)).second);
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), event.metadata.get("sdk-version"));
    }
}
