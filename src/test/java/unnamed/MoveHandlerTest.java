/*
 * Tests the move channel from the reader that sends its data. It covers status reporting, the
 * hand-off that zips the files directory and starts the other reader for a result, refusals,
 * intents that carry move actions, and opening or removing apps. install registers a package with
 * a chosen version and a signature read from a test resource. await pumps the main looper until a
 * condition holds, because hand-off work finishes on another thread and posts back. The receiving
 * side's tests reuse these static helpers and constants.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;

import dev.quabenia.quabenia_reader.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The old reader's side of the move (jobs 1-4 of issue 3). */
@RunWith(RobolectricTestRunner.class)
public class MoveHandlerTest {
    /**
     * OLD is the sending reader's package and NEW the receiving one; both appear in the intents
     * and authorities checked below.
     */
    static final String OLD = "dev.quabenia.quabenia_reader", NEW = "com.yutounovels.reader";
    static final String CH = "dev.quabenia.reader/move";
    /**
     * A fully set-up activity, rebuilt before each test; call sends every channel method through
     * its messenger.
     */
    MainActivity a;

    /** Installs a package signed with one of the stand-in certificates (src/test/resources/move). */
    static void install(String pkg, long version, String signer) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.setLongVersionCode(version);
        SigningInfo signing = new SigningInfo();
        // getResourceAsStream returns null for a missing resource, so a signer name without a
        // matching .der file fails here with a NullPointerException.
        try (InputStream in = MoveHandlerTest.class.getResourceAsStream("/move/" + signer + ".der")) {
            shadowOf(signing).setSignatures(new Signature[] {new Signature(in.readAllBytes())});
        }
        info.signingInfo = signing;
        // Tests that install the same package twice expect the second signer to be the one
        // reported.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Gives up after 2000 rounds. Each round runs the main looper's due tasks and then sleeps 5 ms
     * so background threads can progress, about 10 seconds in all.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 2000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Builds the hand-off arguments. Tests vary code or moveId to provoke refusals, while the
     * account and settings stay fixed.
     */
    static Map<String, Object> args(String code, String moveId) {
        return Maps.mapOf(new KeyValue("code", code), new KeyValue("moveId", moveId),
            new KeyValue("accountId", "u42"), new KeyValue("settings", "{\"font\":3}"));
    }

    CallReply call(String method, Object args) {
        return a.engine.messenger.invokeFromDart(CH, method, args);
    }

    @Before
    public void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void statusDescribesTheNewReader() throws Exception {
        // A receiving reader at version 70 signed by upload is reported as installed and able to
        // receive, but not to send.
        install(NEW, 70, "upload");
        Map<?, ?> other = (Map<?, ?>) ((Map<?, ?>) call("status", null).value).get("other");
        assertEquals(true, other.get("installed"));
        assertEquals(70L, other.get("versionCode"));
        assertEquals("upload", other.get("signer"));
        assertEquals(true, other.get("receives"));
        assertEquals(false, other.get("sends"));
    }

    @Test
    public void handOffZipsAcceptedFilesAndAnswersFromTheResult() throws Exception {
        install(NEW, 68, "play");
        File root = new File(a.getFilesDir(), "quabenia");
        new File(root, "books").mkdirs();
        kotlin.io.FilesKt.writeText(new File(root, "books/1.txt"), "chapter", kotlin.text.Charsets.UTF_8);
        // A name containing a backslash sits next to the book file, and the archive must leave it
        // out, keeping only books/1.txt.
        new File(root, "odd\\name").createNewFile();
        CallReply reply = call("handOff", args("C0DE", "m-1"));
        ShadowActivity shadow = shadowOf(a);
        // The hand-off zips in the background, so the reply stays empty until the other reader
        // answers. A second hand-off in the meantime is refused as busy.
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        assertNull(reply.kind);
        assertEquals("busy", call("handOff", args("C0DE", "m-2")).code);

        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(7301, started.requestCode);
        assertEquals(NEW, intent.getComponent().getPackageName());
        assertEquals("m-1", intent.getStringExtra("dev.quabenia.reader.move.id"));
        assertEquals("u42", intent.getStringExtra("dev.quabenia.reader.move.account"));
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = intent.getParcelableExtra("dev.quabenia.reader.move.bundle", Uri.class);
        assertEquals(OLD + ".app_update_files", uri.getAuthority());
        // The URI's last segment names the archive inside cache/app_move, so the test can open the
        // file the receiver would read.
        File archive = new File(a.getCacheDir(), "app_move/" + uri.getLastPathSegment());
        List<String> names = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) names.add(e.getName());
        }
        assertEquals(List.of("books/1.txt"), names);

        // Only the returned result answers the first hand-off: an OK result with received set to
        // true maps to status received.
        shadow.receiveResult(intent, Activity.RESULT_OK,
            new Intent().putExtra("dev.quabenia.reader.move.received", true));
        assertEquals(Map.of("status", "received"), reply.value);
    }

    @Test
    public void handOffRefusals() throws Exception {
        // A null code or a blank moveId is invalid. With no receiving app installed, and later
        // with one signed by legacy, the hand-off answers unavailable rather than an error.
        assertEquals("invalid_move", call("handOff", args(null, "m-1")).code);
        assertEquals("invalid_move", call("handOff", args("C0DE", " ")).code);
        assertEquals(Map.of("status", "unavailable"), call("handOff", args("C0DE", "m-1")).value);
        install(NEW, 90, "legacy");
        assertEquals(Map.of("status", "unavailable"), call("handOff", args("C0DE", "m-1")).value);
    }

    @Test
    public void archiveOverTheEntryLimitIsNotSent() throws Exception {
        install(NEW, 68, "upload");
        File root = new File(a.getFilesDir(), "quabenia");
        root.mkdirs();
        // The loop runs i from 0 to 20000 inclusive, creating 20001 empty files, enough to push
        // the archive over its entry limit.
        for (int i = 0; i <= 20000; i++) new File(root, "f" + i).createNewFile();
        call("handOff", args("C0DE", "m-1"));
        ShadowActivity shadow = shadowOf(a);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        // The other reader is still started, only without the bundle extra, and the archive is
        // deleted so app_move is left empty.
        assertFalse(shadow.getNextStartedActivityForResult().intent.hasExtra("dev.quabenia.reader.move.bundle"));
        assertEquals(0, new File(a.getCacheDir(), "app_move").list().length);
    }

    @Test
    public void moveIntentsReachDartAndTakeActionOnce() {
        // A move action reaches Dart at once, while a plain view intent sends nothing. takeAction
        // then hands the action out once and answers null after that.
        a.onNewIntent(new Intent("dev.quabenia.reader.action.MOVE_DONE"));
        a.onNewIntent(new Intent(Intent.ACTION_VIEW));
        List<Object> sent = a.engine.messenger.sentTo(CH);
        assertEquals(1, sent.size());
        assertEquals("dev.quabenia.reader.action.MOVE_DONE", ((MethodInvocation) sent.get(0)).arguments);
        assertEquals("dev.quabenia.reader.action.MOVE_DONE", call("takeAction", null).value);
        assertNull(call("takeAction", null).value);
    }

    @Test
    public void coldStartByAMoveActionKeepsItForTakeAction() {
        assertNull(call("takeAction", null).value);
        // Before the cold start takeAction has nothing. A launch intent carrying a move action is
        // both sent to Dart and kept for exactly one takeAction.
        a = Robolectric.buildActivity(MainActivity.class, new Intent("dev.quabenia.reader.action.MOVE_REQUEST")).setup().get();
        assertEquals(1, a.engine.messenger.sentTo(CH).size());
        assertEquals("dev.quabenia.reader.action.MOVE_REQUEST", call("takeAction", null).value);
        assertNull(call("takeAction", null).value);
    }

    @Test
    public void openStoreAppOnlyForUploadOrPlayAndUninstallSelf() throws Exception {
        // Signed by legacy, the store app is not opened even though a launcher entry exists. After
        // reinstalling with upload, the call opens it and starts NEW's launcher activity.
        install(NEW, 68, "legacy");
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = NEW;
        launcher.activityInfo.name = NEW + ".Main";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(
            new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(NEW), launcher);
        assertEquals(false, call("openStoreApp", null).value);
        install(NEW, 68, "upload");
        assertEquals(true, call("openStoreApp", null).value);
        assertEquals(NEW, shadowOf(a).getNextStartedActivity().getComponent().getPackageName());

        // uninstallSelf starts a delete intent for OLD, whose data is package: followed by the
        // package name.
        assertEquals(true, call("uninstallSelf", null).value);
        Intent delete = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + OLD, delete.getDataString());
    }
}
