/*
 * Drives the update channel of a MainActivity built by Robolectric against a local HTTP server. It
 * covers installed info, streamed download status events, hash and size verification, the ready
 * file, busy and cancel handling, refusals, APK hashing and the validator rules. setUp serves the
 * bodies registered by serve, and a path ending in 0000 stalls after 10 bytes until release is
 * counted down, so a test can catch a download in flight. Calls go through invokeFromDart on the
 * CH channel, status events are read from EV, and await polls replies while idling the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import dev.quabenia.quabenia_reader.MainActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateManagerTest {
    static final String CH = "dev.quabenia.reader/update", EV = "dev.quabenia.reader/update_events";
    /**
     * A well-formed 64-character hex digest that matches no body here, used where a hash must be
     * valid in shape but wrong.
     */
    static final String SHA = "ab".repeat(32);
    /**
     * Concurrent because the server's handler thread reads it while the test thread registers
     * bodies.
     */
    final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    /**
     * entered is counted down once a stalled response has sent its head, and release lets that
     * response finish.
     */
    final CountDownLatch entered = new CountDownLatch(1), release = new CountDownLatch(1);
    /**
     * 100 000 bytes filled from a Random seeded with 7, so every run serves the same content and
     * digest.
     */
    final byte[] body = new byte[100_000];
    HttpServer server;
    MainActivity activity;
    EngineMessenger m;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(body);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] b = bodies.get(path);
            if (b == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.sendResponseHeaders(200, b.length);
                OutputStream out = ex.getResponseBody();
                // Trace: a path ending in 0000 sends 10 bytes, counts down entered and waits up to
                // 10 s for release before sending the remaining 99 990. Any other path sends the
                // whole body at once.
                int head = path.endsWith("0000") ? 10 : b.length;
                out.write(b, 0, head);
                out.flush();
                if (head < b.length) {
                    entered.countDown();
                    try {
                        release.await(10, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    }
                    out.write(b, head, b.length - head);
                }
            }
            ex.close();
        });
        server.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        m = activity.engine.messenger;
    }

    @After
    public void tearDown() {
        // release is counted down before the stop, so a handler still waiting in a stalled
        // response can finish.
        release.countDown();
        server.stop(0);
    }

    String serve(byte[] b, boolean blocking) {
        // Builds a 32-character random id with a 0000 or 1111 suffix that selects stalled or
        // immediate serving. A null body registers nothing, so the URL answers 404.
        String path = "/downloads/files/" + UUID.randomUUID().toString().substring(0, 32) + (blocking ? "0000" : "1111");
        if (b != null) bodies.put(path, b);
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static String sha(byte[] b) throws Exception {
        StringBuilder s = new StringBuilder();
        // Lowercase hex, two digits per byte, which is the form the download arguments expect.
        for (byte x : MessageDigest.getInstance("SHA-256").digest(b)) s.append(String.format("%02x", x));
        return s.toString();
    }

    CallReply call(String method, Object args) {
        return m.invokeFromDart(CH, method, args);
    }

    CallReply download(String url, String sha, long size) {
        Map<String, Object> args = new HashMap<>();
        args.put("url", url);
        args.put("sha256", sha);
        args.put("size", size);
        args.put("versionCode", 2);
        return call("downloadUpdate", args);
    }

    static CallReply await(CallReply r) throws InterruptedException {
        // Waits up to 15 s for the reply to get a kind, idling the main looper between 10 ms
        // sleeps because results are delivered through it.
        long end = System.currentTimeMillis() + 15000;
        while (r.kind == null) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        return r;
    }

    List<Object> statuses() {
        List<Object> out = new ArrayList<>();
        // Each event on EV is a map, and only its status values are kept, in send order.
        for (Object e : m.sentTo(EV)) out.add(((Map<?, ?>) e).get("status"));
        return out;
    }

    static void assertError(String code, CallReply r) throws InterruptedException {
        await(r);
        assertEquals("error", r.kind);
        assertEquals(code, r.code);
    }

    @Test
    public void installedInfoAndInstallPermission() {
        Map<?, ?> info = (Map<?, ?>) call("getInstalledInfo", null).value;
        assertEquals("1.0", info.get("versionName"));
        assertEquals(1L, info.get("versionCode"));
        assertEquals(activity.getPackageName(), info.get("packageName"));
        assertTrue(call("canRequestPackageInstalls", null).value instanceof Boolean);
    }

    @Test
    public void downloadStreamsVerifiesAndGetsReady() throws Exception {
        // Listening first emits the current status, which is idle before any download.
        m.invokeFromDart(EV, "listen", null);
        assertEquals(List.of("idle"), statuses());
        CallReply r = await(download(serve(body, false), sha(body), body.length));
        assertEquals("success", r.kind);
        assertEquals("ready", ((Map<?, ?>) r.value).get("status"));
        List<Object> st = statuses();
        int n = st.size();
        // Trace for n events: idle, then n-3 downloading events, then verifying and ready. The
        // last downloading event reports all 100 000 bytes with progress 1.0.
        assertEquals(List.of("verifying", "ready"), st.subList(n - 2, n));
        assertEquals(Collections.nCopies(n - 3, "downloading"), st.subList(1, n - 2));
        Map<?, ?> progress = (Map<?, ?>) m.sentTo(EV).get(n - 3);
        assertEquals((long) body.length, progress.get("receivedBytes"));
        assertEquals(1.0, progress.get("progress"));
        assertEquals("ready", ((Map<?, ?>) call("getUpdateState", null).value).get("status"));
        File dir = new File(activity.getCacheDir(), "app_updates");
        // ready.json names the stored file, whose bytes must equal the body, and the directory
        // holds just these two files.
        String file = new org.json.JSONObject(new String(Files.readAllBytes(new File(dir, "ready.json").toPath()))).getString("file");
        assertArrayEquals(body, Files.readAllBytes(new File(dir, file).toPath()));
        assertEquals(2, dir.list().length);
    }

    /** The blank pattern of readReadyUpdate matches no file name, so install always ends in no_update. */
    @Test
    public void installAfterDownloadThenCancelDeletesIt() throws Exception {
        await(download(serve(body, false), sha(body), body.length));
        assertError("no_update", call("installUpdate", null));
        File ready = new File(activity.getCacheDir(), "app_updates/ready.json");
        assertTrue(ready.isFile());
        // Listening again before the cancel makes sure the cancelled status is captured as the
        // last event.
        m.invokeFromDart(EV, "listen", null);
        assertEquals("success", call("cancelUpdate", null).kind);
        // The deletion of ready.json runs on the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ready.exists());
        assertEquals("cancelled", statuses().get(statuses().size() - 1));
        // A download may run again after the install task ended.
        assertEquals("success", await(download(serve(body, false), sha(body), body.length)).kind);
    }

    @Test
    public void runningDownloadIsBusyAndCancels() throws Exception {
        m.invokeFromDart(EV, "listen", null);
        CallReply r = download(serve(body, true), sha(body), body.length);
        // Waits until the stalled response has sent its head, so the first download is certainly
        // still running.
        assertTrue(entered.await(10, TimeUnit.SECONDS));
        // While the first download runs, both a second download and an install are refused with
        // busy.
        assertError("busy", download(serve(body, false), sha(body), body.length));
        assertError("busy", call("installUpdate", null));
        assertEquals("success", call("cancelUpdate", null).kind);
        // The server is released only after the cancel. The first call then ends in the cancelled
        // error, the last event carries status and code cancelled, and no partial file is left.
        release.countDown();
        assertError("cancelled", r);
        Map<?, ?> last = (Map<?, ?>) m.sentTo(EV).get(m.sentTo(EV).size() - 1);
        assertEquals("cancelled", last.get("status"));
        assertEquals("cancelled", last.get("code"));
        assertEquals(0, new File(activity.getCacheDir(), "app_updates").list().length);
    }

    @Test
    public void refusals() throws Exception {
        String ok = serve(body, false);
        assertError("invalid_update", download("https://127.0.0.1:1234/downloads/files/" + UUID.randomUUID(), sha(body), 5));
        assertError("download_failed", download(serve(null, false), sha(body), body.length));
        assertError("integrity_failed", download(ok, sha(body), body.length + 1));
        assertError("integrity_failed", download(ok, SHA, body.length));
        assertEquals(0, new File(activity.getCacheDir(), "app_updates").list().length);
    }

    @Test
    public void computeApkHashEncodesTheFileDigest() throws Exception {
        File apk = File.createTempFile("base", ".apk");
        Files.write(apk.toPath(), "abc".getBytes());
        // The file holds three fixed bytes, so its encoded digest is a fixed string.
        assertEquals("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0", AppBridge.computeApkHash(new ContextWrapper(activity) {
            @Override
            public String getPackageResourcePath() {
                return apk.getPath();
            }
        }));
        apk.delete();
        // Once the file is deleted the method returns an empty string rather than throwing.
        assertEquals("", AppBridge.computeApkHash(new ContextWrapper(activity) {
            @Override
            public String getPackageResourcePath() {
                return apk.getPath();
            }
        }));
    }

    /**
     * Returns null when the check passes, or the code of the AppUpdateException it throws; any
     * other exception fails the test.
     */
    static String refusal(Runnable check) {
        try {
            check.run();
            return null;
        } catch (AppUpdateException e) {
            return e.code;
        }
    }

    @Test
    public void validatorRules() {
        String id = "/downloads/files/" + UUID.randomUUID();
        String pub = "/published/reader/android/" + UUID.randomUUID() + "/" + SHA + ".apk";
        assertNotNull(UpdateValidator.validateDownloadUri("https://reader.example" + id, SHA, false));
        assertNotNull(UpdateValidator.validateDownloadUri("https://service.reader.example:443" + id, SHA, false));
        assertNotNull(UpdateValidator.validateDownloadUri("https://download.reader.example" + pub, SHA.toUpperCase(), false));
        assertNotNull(UpdateValidator.validateDownloadUri("http://127.0.0.1:8080" + id, SHA, true));
        // Each row holds a URL, a hash and the flag, all refused: a published digest that differs
        // from the hash, a published path on the wrong host, an id path on the download host, an
        // unknown host, plain http to a remote host, a local address without the flag or over
        // https, an extra path segment, a query, a fragment, user info, or a space.
        for (String[] bad : new String[][] {
                {"https://download.reader.example" + pub, "cd".repeat(32), "false"},
                {"https://reader.example" + pub, SHA, "false"},
                {"https://download.reader.example" + id, SHA, "false"},
                {"https://evil.example" + id, SHA, "true"},
                {"http://reader.example" + id, SHA, "true"},
                {"http://127.0.0.1:8080" + id, SHA, "false"},
                {"https://127.0.0.1:8080" + id, SHA, "true"},
                {"http://127.0.0.1:8080" + id + "/x", SHA, "true"},
                {"https://reader.example" + id + "?a=1", SHA, "false"},
                {"https://reader.example" + id + "#f", SHA, "false"},
                {"https://u@reader.example" + id, SHA, "false"},
                {"https://reader.example/a b", SHA, "false"}}) {
            assertEquals(bad[0], "invalid_update",
                    refusal(() -> UpdateValidator.validateDownloadUri(bad[0], bad[1], Boolean.parseBoolean(bad[2]))));
        }
        assertEquals("invalid_update", refusal(() -> new UpdateRequest(5, "http://127.0.0.1:8080" + id, SHA, 1, null).validate(1, true)));
        // With p and 5 as the first pair, p with 6 and a final 6 passes. q as the second package
        // gives package_mismatch, and 5 against 5, or 7 against a final 6, gives version_mismatch.
        assertNull(refusal(() -> UpdateValidator.checkVersion("p", 5, "p", 6, 6)));
        assertEquals("package_mismatch", refusal(() -> UpdateValidator.checkVersion("p", 5, "q", 6, 6)));
        assertEquals("version_mismatch", refusal(() -> UpdateValidator.checkVersion("p", 5, "p", 5, 5)));
        assertEquals("version_mismatch", refusal(() -> UpdateValidator.checkVersion("p", 5, "p", 7, 6)));
        // A null second name or an identical one yields null. A legacy name paired with
        // com.example.reader yields that name, while any other pairing with it is refused.
        assertNull(UpdateValidator.validatePackageName("a.b", null));
        assertNull(UpdateValidator.validatePackageName("a.b", "a.b"));
        assertEquals("com.example.reader", UpdateValidator.validatePackageName("dev.example.legacy_reader", "com.example.reader"));
        assertEquals("invalid_update", refusal(() -> UpdateValidator.validatePackageName("a.b", "com.example.reader")));
    }
}
