/*
 * Coordinates moving reading data between two installed app packages over a method-channel bridge,
 * and gates each operation on which of the two packages is currently running. Incoming intents
 * with a move-request or move-done action are recorded and pushed to the bridge. onMethodCall
 * dispatches bridge calls to status reporting, hand-off, inbox handling and launching the other
 * package. Trust in the other package rests on the signer name that MoveProtocol derives from its
 * signatures. Slow work runs as MoveTask instances on a single-thread executor, and a hand-off
 * keeps its result callback in pendingCallback so that a second hand-off is refused while it is
 * set.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import dev.quabenia.quabenia_reader.MainActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class MoveHandler implements CallHandler {
    public final Activity activity;
    public final MethodChannelCaller bridge;
    public final Handler mainHandler;
    public final ExecutorService executor;
    /**
     * Holds the last accepted intent action; handleIntent sets it, and the takeAction call reads
     * it and clears it.
     */
    public String pendingAction;
    /**
     * Holds the result of the hand-off in progress; while it is non-null, handOffMove answers
     * "busy".
     */
    public MethodResult pendingCallback;
    public volatile boolean closed;

    public MoveHandler(
        final MainActivity activity,
        final MethodChannelCaller bridge
    ) {
        this.activity = activity;
        this.bridge = bridge;
        mainHandler = new Handler(Looper.getMainLooper());
        // A single thread runs the queued MoveTasks one after another, in the order they were
        // submitted.
        executor = Executors.newSingleThreadExecutor();
    }

    public final void handleIntent(
        final Intent intent
    ) {
        // A null intent yields a null action, which fails both action checks below, so nothing is
        // recorded.
        final String action = intent != null ? intent.getAction() : null;
        // Only the old package accepts these actions; in the new package the intent is ignored.
        if (!Checks.areEqual(activity.getPackageName(), "dev.quabenia.quabenia_reader")) return;
        if (!Checks.areEqual(action, "dev.quabenia.reader.action.MOVE_REQUEST")
            && !Checks.areEqual(action, "dev.quabenia.reader.action.MOVE_DONE")) return;
        // The action is both stored and pushed, so the bridge side can also fetch it later through
        // takeAction.
        pendingAction = action;
        bridge.invokeMethod("action", action, null);
    }

    @Override
    public final void onMethodCall(
        final MethodInvocation call,
        final MethodResult result
    ) {
        // Any exception thrown by a case, including a failed lookup or activity launch, becomes a
        // "move_failed" error carrying the exception message.
        try {
            final String method = call.method;
            switch (method) {
                case "status" -> result.success(buildStatus());
                case "handOff" -> handOffMove(call, result);
                // The import runs on the executor, and the task receives the result object to
                // answer later; outside the new package the call answers null at once.
                case "importInbox" -> {
                    if (!Checks.areEqual(activity.getPackageName(), "com.yutounovels.reader")) result.success(null);
                    else executor.execute(new MoveTask(12, this, result));
                }
                case "readInbox" -> {
                    // Unlike importInbox, reading runs synchronously on the calling thread.
                    final MoveFunction read = new MoveFunction(1, this);
                    result.success(Checks.areEqual(activity.getPackageName(), "com.yutounovels.reader")
                        ? read.invoke()
                        : null);
                }
                // Deletes the move-inbox directory under the files directory and answers whether
                // the whole deletion succeeded; the other package answers null.
                case "clearInbox" -> result.success(Checks.areEqual(activity.getPackageName(), "com.yutounovels.reader")
                    ? kotlin.io.FilesKt.deleteRecursively(
                    new File(activity.getFilesDir(), "move-inbox")
                )
                    : null);
                // Answers true only if the old package is installed with the "legacy" signer and
                // was launched, and false when the signer does not match.
                case "requestMove" -> result.success(
                    Checks.areEqual(activity.getPackageName(), "com.yutounovels.reader")
                        ? launchLegacyAction(
                        "dev.quabenia.reader.action.MOVE_REQUEST"
                    )
                        : null
                );
                // Acts as a one-shot read: a second takeAction with no new intent in between
                // answers null.
                case "takeAction" -> {
                    final String action = pendingAction;
                    pendingAction = null;
                    result.success(action);
                }
                case "notifyMoveDone" -> result.success(
                    Checks.areEqual(activity.getPackageName(), "com.yutounovels.reader")
                        ? launchLegacyAction(
                        "dev.quabenia.reader.action.MOVE_DONE"
                    )
                        : null
                );
                // Answers null in the new package. It answers false when the new package is
                // missing, is not signed as "upload" or "play", or has no launch intent, and true
                // once its launch activity is started.
                case "openStoreApp" -> {
                    Boolean opened = null;
                    if (Checks.areEqual(activity.getPackageName(), "dev.quabenia.quabenia_reader")) {
                        opened = false;
                        final PackageInfo legacy = PackageSignatures.findPackage(
                            activity,
                            "com.yutounovels.reader"
                        );
                        final String signer = legacy == null
                            ? null
                            : MoveProtocol.signerOf(
                            AppUpdateManager.getSignatures(legacy)
                        );
                        if (Checks.areEqual(signer, "upload") || Checks.areEqual(signer, "play")) {
                            final Intent launch = activity.getPackageManager()
                                .getLaunchIntentForPackage(
                                    "com.yutounovels.reader"
                                );
                            if (launch != null) {
                                activity.startActivity(launch);
                                opened = true;
                            }
                        }
                    }
                    result.success(opened);
                }
                // Answers true as soon as the system uninstall screen is started, not when the
                // uninstall completes; the other package answers null.
                case "uninstallSelf" -> {
                    Boolean uninstalled = null;
                    if (Checks.areEqual(activity.getPackageName(), "dev.quabenia.quabenia_reader")) {
                        activity.startActivity(
                            new Intent(
                                Intent.ACTION_DELETE,
                                Uri.parse(
                                    "package:" + activity.getPackageName()
                                )
                            )
                        );
                        uninstalled = Boolean.TRUE;
                    }
                    result.success(uninstalled);
                }
                // Unknown method names are reported as not implemented rather than as errors.
                default -> result.notImplemented();
            }
        } catch (final Exception e) {
            result.error("move_failed", e.getMessage(), null);
        }
    }

    /**
     * Starts the old package's MainActivity with the given action only when that package is
     * installed and its signer resolves to "legacy"; a missing package gives a null signer and
     * returns false.
     */
    public final boolean launchLegacyAction(
        final String action
    ) {
        final Activity activity = this.activity;
        final PackageInfo legacy = PackageSignatures.findPackage(activity, "dev.quabenia.quabenia_reader");
        final String signer = legacy == null
            ? null
            : MoveProtocol.signerOf(
            AppUpdateManager.getSignatures(legacy)
        );
        if (!Checks.areEqual(signer, "legacy")) return false;
        // NEW_TASK lets the activity start as its own task, and SINGLE_TOP delivers the intent to
        // an instance already on top instead of creating another one.
        activity.startActivity(
            new Intent(action)
                .setComponent(
                    new ComponentName(
                        "dev.quabenia.quabenia_reader",
                        "dev.quabenia.quabenia_reader.MainActivity"
                    )
                )
                .addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
        );
        return true;
    }

    /**
     * Describes this package and the counterpart package as nested maps; "installed",
     * "versionCode" and "signer" describe the other package and are null when it is absent.
     */
    public final Map<String, Object> buildStatus() {
        final boolean modern = Checks.areEqual(
            activity.getPackageName(),
            "dev.quabenia.quabenia_reader"
        );
        final PackageInfo other = PackageSignatures.findPackage(
            activity,
            modern ? "com.yutounovels.reader" : "dev.quabenia.quabenia_reader"
        );
        final String otherSigner = other == null
            ? null
            : MoveProtocol.signerOf(
            AppUpdateManager.getSignatures(other)
        );
        final Long otherVersion = other == null
            ? null
            : AppUpdateManager.getVersionCode(other);
        // "receives" can be true only in the old package. "sends" can be true only in the new
        // package when the old one is legacy-signed at version 67 or lower; for example, version
        // 60 gives true and version 68 gives false.
        return Maps.mapOf(
            new KeyValue("package", activity.getPackageName()),
            new KeyValue(
                "other",
                Maps.mapOf(
                    new KeyValue(
                        "package",
                        modern
                            ? "com.yutounovels.reader"
                            : "dev.quabenia.quabenia_reader"
                    ),
                    new KeyValue("installed", other != null),
                    new KeyValue("versionCode", otherVersion),
                    new KeyValue("signer", otherSigner),
                    new KeyValue(
                        "receives",
                        modern
                            && otherVersion != null
                            && MoveProtocol.canReceive(otherVersion, otherSigner)
                    ),
                    new KeyValue(
                        "sends",
                        Checks.areEqual(
                            activity.getPackageName(),
                            "com.yutounovels.reader"
                        )
                            && otherVersion != null
                            && Checks.areEqual(otherSigner, "legacy")
                            && otherVersion <= 67
                    )
                )
            )
        );
    }

    /**
     * Checks in order for the wrong package, malformed arguments, a hand-off already pending, and
     * then a receiver that is missing or cannot receive. Only the last case answers success with
     * status "unavailable" rather than an error.
     */
    public final void handOffMove(
        final MethodInvocation call,
        final MethodResult result
    ) {
        if (!Checks.areEqual(
            activity.getPackageName(),
            "dev.quabenia.quabenia_reader"
        )) {
            result.error("unsupported", "not the old package", null);
            return;
        }
        // All four arguments are cast to String, so a non-string argument throws
        // ClassCastException, which onMethodCall turns into "move_failed"; parseRequest returns
        // null for malformed input.
        final MoveRequest request = MoveProtocol.parseRequest(
            (String) call.argument("code"),
            (String) call.argument("moveId"),
            (String) call.argument("accountId"),
            (String) call.argument("settings")
        );
        if (request == null) {
            result.error("invalid_move", "malformed move", null);
            return;
        }

        // Checked after parsing, so a malformed request is reported as invalid even while another
        // hand-off is pending.
        if (pendingCallback != null) {
            result.error("busy", "a move is being handed over", null);
            return;
        }

        final PackageInfo newReader = PackageSignatures.findPackage(
            activity,
            "com.yutounovels.reader"
        );
        final String signer = newReader == null
            ? null
            : MoveProtocol.signerOf(
            AppUpdateManager.getSignatures(newReader)
        );
        if (newReader == null
            || !MoveProtocol.canReceive(
            AppUpdateManager.getVersionCode(newReader),
            signer
        )) {
            result.success(Collections.singletonMap("status", "unavailable"));
            return;
        }

        // Storing the callback before queueing the task makes any hand-off that arrives meanwhile
        // fail with "busy"; the result is left unanswered here and kept in this field.
        pendingCallback = result;
        executor.execute(new MoveTask(13, this, request));
    }

    /**
     * Returns null when there is no data directory or when any step fails; on failure the partial
     * archive is deleted.
     */
    public final File buildMoveArchive() {
        final File root = new File(
            activity.getFilesDir(),
            "quabenia"
        );
        if (!root.isDirectory()) return null;
        final File work = new File(
            activity.getCacheDir(),
            "app_move"
        );
        // Earlier contents of the working directory are deleted before a new archive is written.
        work.mkdirs();
        final File[] stale = work.listFiles();
        if (stale != null) {
            for (final File old : stale) {
                old.delete();
            }
        }
        // A random name keeps each archive from reusing an earlier archive's file name.
        final String name = "move-"
            + UUID.randomUUID()
            + ".zip";
        final File zip = new File(work, name);
        try {
            try (ZipOutputStream output = new ZipOutputStream(
                new BufferedOutputStream(
                    new FileOutputStream(zip),
                    8192
                )
            )) {
                long total = 0;
                int count = 0;
                // Walks the tree top-down and keeps only regular files, so empty directories
                // produce no entries.
                final java.util.Iterator files = kotlin.sequences.SequencesKt.filter(
                    kotlin.io.FilesKt.walk(root, kotlin.io.FileWalkDirection.TOP_DOWN),
                    File::isFile
                ).iterator();
                while (files.hasNext()) {
                    final File source = (File) files.next();
                    // Zip entry names always use '/' regardless of the platform separator
                    final String relative = new File(kotlin.io.FilesKt.toRelativeString(source, root)).getPath();
                    final char separator = File.separatorChar;
                    final String entry = separator != '/'
                        ? relative.replace(separator, '/')
                        : relative;
                    // Entries that MoveProtocol.acceptEntry rejects with null are skipped and
                    // count toward neither limit.
                    if (MoveProtocol.acceptEntry(entry) == null) continue;
                    // The totals are updated before the file is written, so the file that crosses
                    // a limit aborts the archive without being added; for example, the 20001st
                    // accepted file throws.
                    total = total + source.length();
                    count = count + 1;
                    // At most 900 MiB of input and 20000 entries
                    if (total > 943718400L
                        || count > 20000) {
                        throw new IllegalStateException("too large");
                    }
                    output.putNextEntry(new ZipEntry(entry));
                    try (FileInputStream input = new FileInputStream(source)) {
                        // Copies the file's bytes into the current entry; the input stream is
                        // closed before the entry is closed.
                        PackageSignatures.copy(input, output);
                    }
                    output.closeEntry();
                }
            }
            // The finished archive may not exceed 300 MiB
            if (zip.length() > 314572800L) {
                // This check runs only after the zip stream has closed, so the length includes the
                // archive's finished directory; throwing here lets the catch delete the file.
                throw new IllegalStateException("too large");
            }
            return zip;
        } catch (final Exception e) {
            zip.delete();
            return null;
        }
    }
}
