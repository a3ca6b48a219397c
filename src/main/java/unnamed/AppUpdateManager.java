/*
 * Serves Flutter method calls that report the installed version, check install permission,
 * download, cancel and install an update package, and streams status maps to at most one event
 * listener. Download arguments are parsed and validated on the calling thread, then the work is
 * queued on a single-thread executor. The downloading flag, claimed by compare-and-set, refuses a
 * second download or install while one is marked running. State is a volatile map that
 * publishState replaces whole and posts to the main looper. A finished download is recorded in
 * ready.json, which readReadyUpdate reads back and deleteDownload removes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import dev.quabenia.quabenia_reader.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用内更新：校验并保存更新包，通过事件流上报下载/安装状态。
 */
public final class AppUpdateManager implements StreamHandler, CallHandler {

    public final Activity activity;
    /**
     * Main-thread handler: publishState posts every listener delivery through it, so EventSink
     * calls happen on the main looper even when state changes on the executor thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One worker thread, so queued download and install tasks run one after another, never in
     * parallel.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set by cancelUpdate and cleared when a new download or install starts; throwIfCancelled
     * checks it.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Claimed with compareAndSet by startDownload and installUpdate; when it is false,
     * cancelUpdate does the cleanup itself.
     */
    public final AtomicBoolean downloading = new AtomicBoolean(false);
    /**
     * When true, every method call is refused with an "unavailable" error and throwIfCancelled
     * aborts.
     */
    public final AtomicBoolean unavailable = new AtomicBoolean(false);
    /**
     * Holds the active HTTP connection, if any, so cancelUpdate can disconnect it from the calling
     * thread.
     */
    public final AtomicReference<HttpURLConnection> connection = new AtomicReference<>(null);

    public final File updatesDir;
    /**
     * Its existence marks a verified package as ready; the constructor restores the "ready" status
     * from it.
     */
    public final File readyFile;
    /**
     * Volatile because publishState writes it from the worker thread while method calls and
     * onListen read it on the main thread.
     */
    public volatile Map<String, Object> state;
    /**
     * Derived from FLAG_DEBUGGABLE and passed to UpdateRequest.validate.
     */
    public final boolean debuggable;
    public EventSink listener;

    public AppUpdateManager(MainActivity activity) {
        this.activity = activity;
        updatesDir = new File(activity.getCacheDir(), "app_updates");
        readyFile = new File(updatesDir, "ready.json");
        state = buildState(0, 0, "idle");
        debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Created before listing so the cleanup below and later writes find the directory.
        updatesDir.mkdirs();
        // 清理可能残留的下载/构造中临时文件。
        File[] leftovers = updatesDir.listFiles();
        // listFiles returns null when the directory cannot be read, in which case cleanup is
        // skipped.
        if (leftovers != null) {
            for (File file : leftovers) {
                String name = file.getName();
                // Unfinished files end in .part or .part.apk; the temporary record ready.json.part
                // also ends in .part, so a half-written record is removed too.
                if (name.endsWith(".part") || name.endsWith(".part.apk")) {
                    // noinspection ResultOfMethodCallIgnored
                    file.delete();
                }
            }
        }
        // A ready.json from an earlier run sets the status to "ready"; the package it names is not
        // re-checked here.
        if (readyFile.isFile()) {
            state = buildState(0, 0, "ready");
        }
    }

    @Override
    public final void onMethodCall(MethodInvocation call, MethodResult result) {
        if (unavailable.get()) {
            result.error("unavailable", "更新功能暂不可用，请重新打开应用。", null);
            return;
        }
        try {
            switch (call.method) {
                case "getInstalledInfo" -> {
                    PackageInfo info = getInstalledPackageInfo();
                    // A null versionName is sent as an empty string.
                    String name = info.versionName != null ? info.versionName : "";
                    result.success(Maps.mapOf(new KeyValue[] {
                            new KeyValue("versionName", name),
                            new KeyValue("versionCode", getVersionCode(info)),
                            new KeyValue("packageName", info.packageName)}));
                }
                case "canRequestPackageInstalls" -> {
                    // Before Android O there is no per-app install permission to ask for, so the
                    // answer is true.
                    boolean allowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                            || activity.getPackageManager().canRequestPackageInstalls();
                    result.success(allowed);
                }
                // Parsing runs before any state changes, so an invalid request reaches the catch
                // below and is answered through replyError.
                case "downloadUpdate" -> startDownload(parseDownloadRequest(call), result);
                case "getUpdateState" -> result.success(state);
                case "cancelUpdate" -> {
                    // The flag is set first so a running task that checks throwIfCancelled stops;
                    // the disconnect interrupts a transfer in progress.
                    cancelled.set(true);
                    HttpURLConnection active = connection.get();
                    if (active != null) {
                        active.disconnect();
                    }
                    // With no task marked running, nothing else would clean up, so the files are
                    // removed and "cancelled" is published here.
                    if (!downloading.get()) {
                        deleteDownload();
                        publishState(buildState(0, 0, "cancelled"));
                    }
                    // The caller is answered at once, whether or not a task is still winding down.
                    result.success(Collections.singletonMap("status", "cancelled"));
                }
                case "installUpdate" -> {
                    // Uses the same flag as downloads, so an install and a download can never both
                    // be marked running.
                    if (!downloading.compareAndSet(false, true)) {
                        throw new AppUpdateException("busy", "");
                    }
                    cancelled.set(false);
                    // This method does not answer result; the queued task receives it.
                    executor.execute(new UpdateRunnable(2, this, result));
                }
                default -> result.notImplemented();
            }
        } catch (Exception exception) {
            // 意外异常也回传给 Flutter。
            replyError(result, exception);
        }
    }

    @Override
    public final void onListen(EventSink events) {
        // The current state is pushed immediately so a new listener does not wait for the next
        // change.
        listener = events;
        events.success(state);
    }

    @Override
    public final void onCancel() {
        listener = null;
    }

    // region 已安装信息

    public final PackageInfo getInstalledPackageInfo() {
        try {
            return activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                            ? PackageManager.GET_SIGNING_CERTIFICATES
                            : PackageManager.GET_SIGNATURES);
        } catch (Throwable e) {
            // sneakyThrow rethrows a checked NameNotFoundException without declaring it;
            // onMethodCall's catch still receives it.
            throw sneakyThrow(e);
        }
    }

    /**
     * On Android P and later the long version code is used; earlier versions only have the int
     * field.
     */
    public static long getVersionCode(PackageInfo info) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? info.getLongVersionCode()
                : info.versionCode;
    }

    /**
     * Returns the raw signature bytes of the package, using the APK content signers on P and
     * later, or an empty list when no signing data is present.
     */
    public static List<byte[]> getSignatures(PackageInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (info.signingInfo != null) {
                Signature[] sigs = info.signingInfo.getApkContentsSigners();
                if (sigs != null) {
                    ArrayList<byte[]> signatureList = new ArrayList<>(sigs.length);
                    for (Signature sig : sigs) {
                        signatureList.add(sig.toByteArray());
                    }
                    return signatureList;
                }
            }
        } else if (info.signatures != null) {
            ArrayList<byte[]> signatureList = new ArrayList<>(info.signatures.length);
            for (Signature sig : info.signatures) {
                signatureList.add(sig.toByteArray());
            }
            return signatureList;
        }
        return Collections.emptyList();
    }

    // endregion

    public final UpdateRequest parseDownloadRequest(MethodInvocation call) {
        // The package name may come back null; getTargetVersionCode and verifyApk treat null as
        // this app itself.
        String expectedPackageName = UpdateValidator.validatePackageName(
                activity.getPackageName(),
                (String) call.argument("packageName"));
        String url = (String) call.argument("url");
        String sha256 = (String) call.argument("sha256");
        // A null url or sha256 becomes an empty string, while size and versionCode must be Integer
        // or Long arguments.
        UpdateRequest req = new UpdateRequest(
                getLongArg(call, "size"),
                url == null ? "" : url,
                sha256 == null ? "" : sha256,
                getLongArg(call, "versionCode"),
                expectedPackageName);
        // Validated against the version of the target as installed now.
        req.validate(getTargetVersionCode(req), debuggable);
        return req;
    }

    /**
     * Accepts Integer or Long; an Integer 42 widens to 42L. A missing key or any other type goes
     * to UpdateErrors.fail with "invalid_update".
     */
    public static final long getLongArg(MethodInvocation call, String key) {
        Object raw = call.argument(key);
        if (raw instanceof Integer) {
            return (Integer) raw;
        } else if (raw instanceof Long) {
            return (Long) raw;
        } else {
            UpdateErrors.fail(
                    "invalid_update", "");
            return 0L;
        }
    }

    /** 未指定目标包时返回本应用的版本号；否则返回目标包已装版本的版本号，未安装时为 0。 */
    public final long getTargetVersionCode(UpdateRequest req) {
        String packageName = req.packageName;
        if (packageName == null) return getVersionCode(getInstalledPackageInfo());
        PackageInfo otherPkg = null;
        try {
            otherPkg = activity
                    .getPackageManager()
                    .getPackageInfo(
                            packageName,
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                                    ? PackageManager.GET_SIGNING_CERTIFICATES
                                    : PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // If the target package is not installed, version 0 is returned and no signature check
        // runs.
        if (otherPkg == null) return 0;
        // An installed target is accepted only when MoveProtocol.signerOf maps its signatures to
        // "upload"; otherwise this fails with signature_mismatch.
        if ("upload".equals(MoveProtocol.signerOf(getSignatures(otherPkg)))) {
            return getVersionCode(otherPkg);
        }
        UpdateErrors.fail(
                "signature_mismatch", "手机上已装的芋头小说来自其他渠道，不能用官网安装包覆盖。");
        return 0;
    }

    public final void startDownload(UpdateRequest req, MethodResult result) {
        // The compare-and-set claims the single download slot; "downloading" is published with 0
        // received and req.size as total, so progress starts at 0.
        if (downloading.compareAndSet(false, true)) {
            cancelled.set(false);
            // 开始新的下载前作废旧的 ready 记录。
            readyFile.delete();
            publishState(buildState(0, req.size, "downloading"));
            executor.execute(new BackgroundTask(1, this, req, result));
            return;
        }
        // Reached only when a download or install already holds the flag.
        UpdateErrors.fail("busy", "");
    }

    // region 下载 / 校验

    public final void verifyApk(File apkFile, UpdateRequest req)
            throws IOException, NoSuchAlgorithmException {
        Context ctx = activity;
        PackageManager pm = ctx.getPackageManager();
        int flags =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? PackageManager.GET_SIGNING_CERTIFICATES
                        : PackageManager.GET_SIGNATURES;
        // Reads package name, version and signatures straight from the downloaded file; a null
        // result means it is not a parseable APK.
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), flags);
        if (archive == null) {
            UpdateErrors.fail(
                    "invalid_apk", "更新包不是有效的安卓安装包。");
            return;
        }
        // A null package name means a self-update, checked against this app's installed version
        // and signatures.
        if (req.packageName == null) {
            PackageInfo installed = getInstalledPackageInfo();
            // 校验包名与版本号。
            UpdateValidator.checkVersion(
                    ctx.getPackageName(),
                    getVersionCode(installed),
                    archive.packageName,
                    getVersionCode(archive),
                    req.versionCode);
            // 签名比对：新包的签名集合须与已装应用完全一致。
            List<byte[]> installedSigs = getSignatures(installed);
            List<byte[]> archiveSigs = getSignatures(archive);
            // Two empty lists would give equal digests, so emptiness on either side is rejected
            // before comparing.
            if (installedSigs.isEmpty()
                    || archiveSigs.isEmpty()
                    || !UpdateValidator.digestAll(installedSigs).equals(UpdateValidator.digestAll(archiveSigs))) {
                UpdateErrors.fail(
                        "signature_mismatch", "更新包签名与当前应用不一致，无法安装。");
                return;
            }
        } else {
            // For another package, the version is checked against that package as installed, and
            // the signature digest must equal a fixed expected digest.
            UpdateValidator.checkVersion(
                    req.packageName,
                    getTargetVersionCode(req),
                    archive.packageName,
                    getVersionCode(archive),
                    req.versionCode);
            // 新包的签名摘要须与预期签名一致。
            if (!UpdateValidator.digestAll(getSignatures(archive)).equals(SignerDigests.of(""))) {
                UpdateErrors.fail(
                        "signature_mismatch", "安装包签名与新版芋头小说不一致，无法安装。");
                return;
            }
        }
    }

    /**
     * 把 ready 信息写为 ready.json（临时文件 + rename），并清理
     * 超过 24h 的旧版安装包。
     */
    public final void writeReadyJson(File apkFile, UpdateRequest req)
            throws IOException, JSONException {
        JSONObject json =
                new JSONObject()
                        .put("file", apkFile.getName())
                        .put("url", req.url)
                        .put("sha256", req.sha256)
                        .put("size", req.size)
                        .put("versionCode", req.versionCode);
        // Written only when present, so readReadyUpdate's optString returns "" for self-updates
        // and maps it back to null.
        if (req.packageName != null) {
            json.put("packageName", req.packageName);
        }
        File tmp = new File(updatesDir, "ready.json.part");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            // 按 UTF-8 写入。
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            // Synced before the rename so ready.json never names a package whose record is not yet
            // on disk.
            out.getFD().sync();
        }
        // A failed rename leaves no ready.json, and the storage_unavailable failure is reported.
        if (!tmp.renameTo(readyFile)) {
            UpdateErrors.fail(
                    "storage_unavailable", "");
            return;
        }
        File[] files = updatesDir.listFiles();
        if (files != null) {
            // 86400000 ms is 24 hours; an APK last modified 25 hours ago is deleted, while one
            // from 23 hours ago is kept.
            long cutoff = System.currentTimeMillis() - 86400000L;
            for (File file : files) {
                // Only names whose text after the last dot is "apk" are candidates, and the
                // package just recorded is always kept; names without a dot are skipped.
                if (!file.equals(apkFile)
                        && file.getName().lastIndexOf('.') != -1)
                    if (file.getName()
                            .substring(file.getName().lastIndexOf('.') + 1)
                            .equals("apk")
                            && file.lastModified() < cutoff) {
                        // noinspection ResultOfMethodCallIgnored
                        file.delete();
                    }
            }
        }
    }

    /**
     * Returns the package file paired with the request stored at download time; any failure, such
     * as a missing record, bad JSON or a rejected name, becomes no_update.
     */
    public final KeyValue readReadyUpdate() {
        try {
            JSONObject json = new JSONObject(kotlin.io.FilesKt.readText(readyFile, StandardCharsets.UTF_8));
            String fileName = json.getString("file");
            if (!Pattern.compile("").matcher(fileName).matches()) {
                throw new IllegalArgumentException();
            }
            // 文件必须位于更新目录内，防止路径穿越。
            File apkFile = new File(updatesDir, fileName);
            // Canonical paths resolve "..", so a recorded name like "../x.apk" has the cache
            // directory as parent and is rejected.
            if (!apkFile.getCanonicalFile().getParentFile().equals(updatesDir.getCanonicalFile())) {
                throw new IllegalArgumentException();
            }
            return new KeyValue(
                    apkFile,
                    new UpdateRequest(
                            json.getLong("size"),
                            json.getString("url"),
                            json.getString("sha256"),
                            json.getLong("versionCode"),
                            UpdateValidator.validatePackageName(
                                    activity.getPackageName(),
                                    json.optString("packageName").isEmpty()
                                            ? null
                                            : json.optString("packageName"))));
        } catch (Exception ignored) {
            UpdateErrors.fail(
                    "no_update", "尚无可安装的更新包，请先下载。");
            return null;
        }
    }

    // endregion

    // region 状态 / 工具

    /** 下载已取消或更新功能不可用时中止。 */
    public final void throwIfCancelled() {
        // Returns quietly unless the download was cancelled or the feature is unavailable.
        if (!cancelled.get() && !unavailable.get()) {
            return;
        }
        UpdateErrors.fail("cancelled", "已取消下载。");
    }

    /**
     * Progress is received over total, clamped to [0, 1]: 50 of 200 gives 0.25, 150 of 100 gives
     * 1.0, and a total of 0 gives 0.0.
     */
    public static Map<String, Object> buildState(long received, long total, String status) {
        double progress = 0.0;
        if (total > 0) {
            double ratio = (double) received / (double) total;
            if (ratio < 0.0) {
                ratio = 0.0;
            }
            if (ratio > 1.0) {
                ratio = 1.0;
            }
            progress = ratio;
        }
        return Maps.mapOf(new KeyValue[] {
                new KeyValue("status", status),
                new KeyValue("receivedBytes", received),
                new KeyValue("totalBytes", total),
                new KeyValue("progress", progress)});
    }

    public final void publishState(Map<String, Object> value) {
        // State is replaced before posting, so getUpdateState sees it at once; the listener is
        // read only when the post runs, so one removed in between receives nothing.
        state = value;
        handler.post(() -> {
            EventSink sink = listener;
            if (sink != null) {
                sink.success(value);
            }
        });
    }

    /**
     * Any exception that is not an AppUpdateException becomes download_failed. The error keys are
     * merged onto a copy of the current state, so a download stopped at 500 of 1000 bytes still
     * reports receivedBytes 500 and progress 0.5.
     */
    public final void publishError(Exception exception) {
        var ex =
                exception instanceof AppUpdateException e
                        ? e
                        : new AppUpdateException(
                                "download_failed",
                                "");
        Map<String, Object> errPair =
                Maps.mapOf(new KeyValue[] {
                        new KeyValue("status", !"cancelled".equals(ex.code) ? "error" : "cancelled"),
                        new KeyValue("code", ex.code),
                        new KeyValue("message", ex.message)});
        Map<String, Object> next = new LinkedHashMap<>(state);
        next.putAll(errPair);
        publishState(next);
    }

    /**
     * Applies the same exception mapping as publishError, but answers the method call instead of
     * the event stream.
     */
    public static void replyError(
            MethodResult result, Exception exception) {
        AppUpdateException ex =
                exception instanceof AppUpdateException e
                        ? e
                        : new AppUpdateException(
                                "download_failed",
                                "");
        result.error(ex.code, ex.message, null);
    }

    public final void deleteDownload() {
        try {
            // The package named in the record is deleted first, because its name is lost once
            // ready.json is removed; a missing or invalid record is ignored.
            KeyValue pair = readReadyUpdate();
            if (pair != null) {
                ((File) pair.first).delete();
            }
        } catch (Throwable ignored) {
        }
        // The record and its temporary file are removed even when reading the record failed.
        readyFile.delete();
        new File(updatesDir, "ready.json.part").delete();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // endregion
}
