/*
 * Tests the receiving reader's side of the move, reusing install, await and the constants from the
 * sending side's tests. receive starts the receiver activity with a code, a move id and a bundle
 * URI, marks the caller as the sending reader's package, then waits until the activity finishes so
 * its result can be read. The inbox under the files directory links the tests: the receiver writes
 * bundle.zip and payload.json there, and the main activity's channel reads, imports and clears it.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.MoveHandlerTest.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import dev.quabenia.quabenia_reader.MainActivity;
import dev.quabenia.quabenia_reader.MoveReceiverActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The new reader's side of the move (jobs 5-7 of issue 3), run as com.yutounovels.reader. */
@RunWith(RobolectricTestRunner.class)
public class MoveNewReaderTest {
    /**
     * The content URI the sending reader would grant; tests register bytes for it on the content
     * resolver.
     */
    static final Uri BUNDLE = Uri.parse("content://" + OLD + ".app_update_files/app_move/move-1.zip");

    /**
     * Each entry's content is its own name, so a later read can check both where a file landed and
     * that it holds the right entry.
     */
    static byte[] zip(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        return bytes.toByteArray();
    }

    /** Starts the receiver as the old reader would and waits until it finishes. */
    static MoveReceiverActivity receive(String moveId, Uri bundle) throws Exception {
        Intent intent = new Intent().putExtra("dev.quabenia.reader.move.code", "C0DE")
            .putExtra("dev.quabenia.reader.move.id", moveId)
            .putExtra("dev.quabenia.reader.move.bundle", bundle);
        ActivityController<MoveReceiverActivity> c = Robolectric.buildActivity(MoveReceiverActivity.class, intent);
        // Set before create, so the caller is already known when the activity starts handling the
        // intent.
        shadowOf(c.get()).setCallingPackage(OLD);
        MoveReceiverActivity r = c.create().get();
        await(r::isFinishing);
        return r;
    }

    @Test
    public void receiverCopiesTheBundleAndWritesThePayload() throws Exception {
        // With the sender signed by legacy, the receiver copies the registered bytes unchanged
        // into bundle.zip and records in payload.json that a bundle came.
        install(OLD, 67, "legacy");
        byte[] bundle = zip("books/1.txt");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
            .registerInputStream(BUNDLE, new ByteArrayInputStream(bundle));
        MoveReceiverActivity r = receive("m-1", BUNDLE);
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        assertTrue(shadowOf(r).getResultIntent().getBooleanExtra("dev.quabenia.reader.move.received", false));
        File inbox = new File(r.getFilesDir(), "move-inbox");
        assertArrayEquals(bundle, kotlin.io.FilesKt.readBytes(new File(inbox, "bundle.zip")));
        JSONObject payload = new JSONObject(kotlin.io.FilesKt.readText(new File(inbox, "payload.json"), kotlin.text.Charsets.UTF_8));
        assertEquals("m-1", payload.getString("moveId"));
        assertTrue(payload.getBoolean("bundle"));
    }

    @Test
    public void receiverRefusals() throws Exception {
        // A sender signed by upload is refused, and so is a blank move id even with the legacy
        // signer; both answer RESULT_CANCELED.
        install(OLD, 67, "upload");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(receive("m-1", BUNDLE)).getResultCode());
        install(OLD, 67, "legacy");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(receive(" ", BUNDLE)).getResultCode());
    }

    @Test
    public void receiverKeepsARequestWithoutItsBundle() throws Exception {
        install(OLD, 67, "legacy");
        // A URI that is not the old reader's content URI is never read: the request is kept alone.
        File outside = File.createTempFile("bundle", ".zip");
        kotlin.io.FilesKt.writeBytes(outside, zip("books/1.txt"));
        MoveReceiverActivity r = receive("m-1", Uri.fromFile(outside));
        // The request is still accepted, but no bundle.zip is written, and readInbox later reports
        // bundle as false.
        assertTrue(shadowOf(r).getResultIntent().getBooleanExtra("dev.quabenia.reader.move.received", false));
        assertFalse(new File(r.getFilesDir(), "move-inbox/bundle.zip").exists());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<?, ?> payload = (Map<?, ?>) a.engine.messenger.invokeFromDart(CH, "readInbox", null).value;
        assertEquals(false, payload.get("bundle"));
    }

    @Test
    public void readImportAndClearTheInbox() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        File files = a.getFilesDir();
        assertNull(a.engine.messenger.invokeFromDart(CH, "readInbox", null).value);
        // Stores a request directly, then writes a bundle whose second entry, ../evil.txt, points
        // above the target directory.
        new AppBridge(files).storeMoveRequest(new MoveRequest("C0DE", "m-1", "u42", null), true);
        kotlin.io.FilesKt.writeBytes(new File(files, "move-inbox/bundle.zip"), zip("books/1.txt", "../evil.txt"));
        Map<?, ?> payload = (Map<?, ?>) a.engine.messenger.invokeFromDart(CH, "readInbox", null).value;
        assertEquals("u42", payload.get("accountId"));

        CallReply imported = a.engine.messenger.invokeFromDart(CH, "importInbox", null);
        // importInbox answers after background work, so the test waits for the reply. The normal
        // entry lands under quabenia with its name as its content, and the ../ entry must not
        // appear one level up in the files directory.
        await(() -> imported.kind != null);
        assertEquals(Map.of("status", "imported"), imported.value);
        assertEquals("books/1.txt", kotlin.io.FilesKt.readText(new File(files, "quabenia/books/1.txt"), kotlin.text.Charsets.UTF_8));
        assertFalse(new File(files, "evil.txt").exists());

        // clearInbox removes the whole move-inbox directory, not just its files.
        assertEquals(true, a.engine.messenger.invokeFromDart(CH, "clearInbox", null).value);
        assertFalse(new File(files, "move-inbox").exists());
    }

    @Test
    public void requestMoveAndStatusNeedTheLegacySigner() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        install(OLD, 67, "upload");
        // requestMove answers false while the sender is signed by upload. After reinstalling with
        // legacy, status reports that it sends, and notifyMoveDone starts the sender's main
        // activity with the done action.
        assertEquals(false, a.engine.messenger.invokeFromDart(CH, "requestMove", null).value);
        install(OLD, 67, "legacy");
        Map<?, ?> other = (Map<?, ?>) ((Map<?, ?>) a.engine.messenger.invokeFromDart(CH, "status", null).value).get("other");
        assertEquals(true, other.get("sends"));
        assertEquals(true, a.engine.messenger.invokeFromDart(CH, "notifyMoveDone", null).value);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("dev.quabenia.reader.action.MOVE_DONE", started.getAction());
        assertEquals(OLD + ".MainActivity", started.getComponent().getClassName());
    }
}
