/*
 * Runs one of many unrelated deferred actions from a single Runnable, chosen by the integer kind.
 * Three untyped slots carry the arguments, and each branch casts them to its own types, so a
 * mismatched object fails at the cast. A creator picks a kind and fills first, second and third in
 * the order that branch reads them. Several branches hand their outcome to another thread: the
 * payment and move-receiver branches post to the UI thread, the update download posts to the
 * manager's handler, and the WebView branches send over a Flutter message channel. Kinds 1 and 2
 * work on flags of the same AppUpdateManager.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.alipay.sdk.app.PayTask;

import dev.quabenia.quabenia_reader.MoveReceiverActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind}.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run. Values 0 to 16 have their own branches, and any other value runs
     * the requestLoading forwarding in default.
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind, and each branch of run casts them
     * before use.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /** Kind 4's schedule callback; the other constructors leave it null. */
    public ScheduleCallback callback;

    /**
     * Always kind 4. The event lands in third, which the kind 4 branch reads as a TransportEvent.
     */
    public BackgroundTask(TransportScheduler scheduler, TransportContext transportContext, ScheduleCallback callback, TransportEvent event) {
        this.kind = 4;
        this.first = scheduler;
        this.second = transportContext;
        this.third = event;
        this.callback = callback;
    }

    /**
     * Stores the slots exactly in argument order, so the caller must match the casts of the chosen
     * branch. Callback stays null, so a kind 4 task built this way has no callback to report to.
     */
    public BackgroundTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores argument in second and callback in third, not in parameter order. This matches
     * branches such as kind 0, which read the MethodResult from third.
     */
    public BackgroundTask(ActivityHolder owner, MethodResult callback, Object argument, int kind) {
        this.kind = kind;
        this.first = owner;
        this.third = callback;
        this.second = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Runs the blocking payment call on this thread. It then passes the result map, or
            // null after any exception, with the pending MethodResult to a MainThreadTask of kind
            // 0 on the activity's UI thread.
            case 0: {
                Activity activity = ((ActivityHolder) this.first).activity;
                String orderString = (String) this.second;
                MethodResult pending = (MethodResult) this.third;
                Map<String, String> result = null;
                try {
                    result = new PayTask(activity).payV2(orderString, true);
                } catch (Exception unused) {
                    // a failed payment call leaves the result null
                }
                activity.runOnUiThread(new MainThreadTask(0, result, pending));
                return;
            }
            // Downloads an update package into a temporary file named from a fresh UUID, verifies
            // it and renames it; for a UUID u the files are u.part.apk and u.apk in updatesDir. An
            // exception in the steps below is caught once, and the outcome is then posted to the
            // manager's handler.
            case 1: {
                AppUpdateManager appUpdateManager = (AppUpdateManager) this.first;
                UpdateRequest downloadRequest = (UpdateRequest) this.second;
                long totalBytes = downloadRequest.size;
                MethodResult pending = (MethodResult) this.third;
                String downloadId = UUID.randomUUID().toString();
                downloadId.getClass();
                File updatesDir = appUpdateManager.updatesDir;
                File readyFile = appUpdateManager.readyFile;
                AtomicReference<HttpURLConnection> connectionRef = appUpdateManager.connection;
                File partialFile = new File(updatesDir, downloadId.concat(".part.apk"));
                File apkFile = new File(updatesDir, downloadId.concat(".apk"));
                ResultHolder resultHolder = new ResultHolder();
                try {
                    try {
                        // The directory is created only when it is missing. A failed mkdirs stops
                        // the download before any network work.
                        if (!updatesDir.isDirectory() && !updatesDir.mkdirs()) {
                            throw new AppUpdateException("storage_unavailable", "无法保存更新包，请检查存储空间。");
                        }
                        // The URL is the one returned by UpdateValidator.validateDownloadUri,
                        // which receives the requested URL, the expected SHA-256 and the
                        // debuggable flag.
                        URLConnection openConnection = UpdateValidator.validateDownloadUri(downloadRequest.url, downloadRequest.sha256, appUpdateManager.debuggable)
                                .toURL().openConnection();
                        openConnection.getClass();
                        HttpURLConnection connection = (HttpURLConnection) openConnection;
                        // The connection is published in the manager's shared reference while the
                        // transfer runs; the finally block takes it back out with getAndSet(null).
                        connectionRef.set(connection);
                        // Redirects are not followed, so only the validated address is fetched; a
                        // 3xx answer falls into the non-200 branch below.
                        connection.setInstanceFollowRedirects(false);
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(20000);
                        // Identity encoding keeps the body's byte count equal to the package size
                        // that is checked below.
                        connection.setRequestProperty("Accept-Encoding", "identity");
                        connection.setRequestProperty("Accept", "application/vnd.android.package-archive");
                        // Cancellation is checked once more before getResponseCode, which sends
                        // the request and waits for the headers.
                        appUpdateManager.throwIfCancelled();
                        int responseCode = connection.getResponseCode();
                        // Content-Length is -1 when the header is missing, and then the size
                        // comparison is skipped. For example, a header of 1000 against an expected
                        // size of 1200 takes the integrity_failed branch.
                        long contentLength = connection.getHeaderFieldLong("Content-Length", -1L);
                        if (responseCode != 200) {
                            UpdateErrors.fail("download_failed", "更新包暂时无法下载，请稍后重试。");
                        } else if (contentLength >= 0 && contentLength != totalBytes) {
                            UpdateErrors.fail("integrity_failed", "更新包大小不符，已停止下载。");
                        }
                        long startedAt = SystemClock.elapsedRealtime();
                        kotlin.jvm.internal.Ref.LongRef startedRef = new kotlin.jvm.internal.Ref.LongRef();
                        InputStream openStream = connection.getInputStream();
                        // The nested try blocks close each stream through closeFinally before
                        // rethrowing on failure. On success they close it normally, the output
                        // file before the input stream.
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(partialFile);
                            try {
                                openStream.getClass();
                                DownloadCallback cancelCheck = new DownloadCallback(0, appUpdateManager);
                                DownloadProgressListener progressListener = new DownloadProgressListener(startedAt, startedRef, downloadRequest, appUpdateManager);
                                UpdateValidator.copyVerified(openStream, fileOutputStream, downloadRequest, cancelCheck, progressListener);
                                // sync forces the written bytes to storage before the file is
                                // closed, verified and renamed.
                                fileOutputStream.getFD().sync();
                            } catch (Throwable e2) {
                                kotlin.io.CloseableKt.closeFinally(fileOutputStream, e2);
                                throw e2;
                            }
                            fileOutputStream.close();
                        } catch (Throwable e4) {
                            kotlin.io.CloseableKt.closeFinally(openStream, e4);
                            throw e4;
                        }
                        openStream.close();
                        // From here each stage checks cancellation again, so a cancel between
                        // verification, rename and the ready record still ends in the catch block.
                        appUpdateManager.throwIfCancelled();
                        // The verifying state reports the downloaded and total bytes both as the
                        // full size, e.g. 1200 of 1200.
                        appUpdateManager.publishState(AppUpdateManager.buildState(totalBytes, totalBytes, "verifying"));
                        // Verification runs on the partial file, so only a file that passed it is
                        // renamed to the .apk name.
                        UpdateValidator.verifyFile(partialFile, downloadRequest);
                        appUpdateManager.throwIfCancelled();
                        if (!partialFile.renameTo(apkFile)) {
                            throw new AppUpdateException("storage_unavailable", "无法保存更新包，请检查存储空间。");
                        }
                        // The ready record is written only after the rename, so it refers to the
                        // final file name.
                        appUpdateManager.writeReadyJson(apkFile, downloadRequest);
                        appUpdateManager.throwIfCancelled();
                        appUpdateManager.publishState(AppUpdateManager.buildState(totalBytes, totalBytes, "ready"));
                    }
                    catch (Exception e) {
                        Exception exception = e;
                        // On failure both candidate files of this attempt are deleted, whichever
                        // stage was reached.
                        partialFile.delete();
                        apkFile.delete();
                        Object ready;
                        // The ready record is read back and its file entry is compared with this
                        // attempt's .apk name. A missing or unreadable record becomes a
                        // ResultFailure and then counts as false, so the record is left alone.
                        try {
                            JSONObject jsonObject = new JSONObject(kotlin.io.FilesKt.readText(readyFile, java.nio.charset.StandardCharsets.UTF_8));
                            String readyName = jsonObject.optString("file");
                            ready = Checks.areEqual(readyName, apkFile.getName());
                        }
                        catch (Throwable readError) {
                            ready = new ResultFailure(readError);
                        }
                        if (ready instanceof ResultFailure) {
                            ready = false;
                        }
                        // the stored ready info points at the discarded file
                        if ((Boolean) ready) {
                            readyFile.delete();
                        }
                        // When the cancelled or unavailable flag is set, the exception that
                        // arrived is replaced by a cancelled AppUpdateException, so a cancel is
                        // reported as a cancel and not as the I/O error it caused.
                        if (appUpdateManager.cancelled.get() || appUpdateManager.unavailable.get()) {
                            exception = new AppUpdateException("cancelled", "已取消下载。");
                        }
                        // The exception is kept in resultHolder for the result task. On success
                        // the holder's value is left as constructed.
                        resultHolder.value = exception;
                        appUpdateManager.publishError(exception);
                    }
                }
                finally {
                    // This runs on both success and failure. getAndSet hands the connection to
                    // only one caller, so it is disconnected at most once through this reference.
                    HttpURLConnection connection = connectionRef.getAndSet(null);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // The DownloadResultTask receives the pending MethodResult, the holder and the
                // request, and reports the outcome on the manager's handler.
                appUpdateManager.handler.post(new DownloadResultTask(appUpdateManager, pending, resultHolder, downloadRequest, 0));
                return;
            }
            // Ends a download with an error. The downloading flag is cleared first, and a reply is
            // sent only while the manager's unavailable flag is unset.
            case 2: {
                AppUpdateManager appUpdateManager = (AppUpdateManager) this.first;
                MethodResult resultCallback = (MethodResult) this.third;
                Exception error = (Exception) this.second;
                appUpdateManager.downloading.set(false);
                if (!appUpdateManager.unavailable.get()) {
                    AppUpdateManager.replyError(resultCallback, error);
                }
                return;
            }
            // Releases an AudioTrack. The finally block runs even when flush or release throws, so
            // the notification and the count update still happen.
            case 3: {
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                AudioTrackReleaseListener listener = (AudioTrackReleaseListener) this.third;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The release notification is posted only while the handler's looper thread is
                    // still alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new AudioTrackReleasedTask(7, listener));
                    }
                    synchronized (DefaultAudioSink.releaseExecutorLock) {
                        DefaultAudioSink.pendingReleaseCount--;
                        // Only the task that brings the shared count to zero shuts down the release
                        // executor and clears it. The lock keeps the decrement and the check together.
                        if (DefaultAudioSink.pendingReleaseCount == 0) {
                            DefaultAudioSink.releaseExecutor.shutdown();
                            DefaultAudioSink.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
            // Looks up the transport backend by the context's backend name, then stores the
            // decorated event inside the recorder's critical section.
            case 4: {
                TransportScheduler scheduler = (TransportScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                String backendName = transportContext.backendName;
                TransportEvent event = (TransportEvent) this.third;
                scheduler.getClass();
                Logger logger = TransportScheduler.logger;
                try {
                    TransportBackend backend = scheduler.registry.get(backendName);
                    // An unregistered name is reported to the callback as an
                    // IllegalArgumentException, and nothing is stored.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", backendName);
                        logger.warning(format);
                        callback.onScheduled(new IllegalArgumentException(format));
                    } else {
                        scheduler.recorder.runCriticalSection(new EventStoreTask(0, scheduler, transportContext, ((DefaultBackend) backend).decorate(event)));
                        // A null argument to onScheduled signals success. An exception thrown
                        // while storing is logged and passed to the callback instead.
                        callback.onScheduled(null);
                    }
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onScheduled(e);
                    return;
                }
            }
            // Ends the view's transition in its parent before telling the effect's operation that
            // the animator effect is complete.
            case 5: {
                ((ViewGroup) this.first).endViewTransition((View) this.second);
                AnimatorEffect effect = (AnimatorEffect) this.third;
                ((SpecialEffectsOperation) effect.info.operation).completeEffect(effect);
                return;
            }
            case 6: {
                Fragment firstFragment = ((SpecialEffectsOperation) this.first).fragment;
                Fragment secondFragment = ((SpecialEffectsOperation) this.second).fragment;
                boolean isPop = ((TransitionInfo) this.third).isPop;
                firstFragment.getClass();
                secondFragment.getClass();
                // Uses the second operation's fragment when the transition is a pop, and the first
                // one otherwise.
                if (isPop) {
                    secondFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                return;
            }
            // Builds the emoji font config from the loader's context and starts loading its
            // metadata on the given executor.
            case 7: {
                BackgroundDefaultLoader loader = (BackgroundDefaultLoader) this.first;
                MetadataRepoLoaderCallback loaderCallback = (MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    FontRequestEmojiCompatConfig fontConfig = DefaultEmojiCompatConfig.create(loader.context);
                    if (fontConfig != null) {
                        FontRequestMetadataLoader provider = fontConfig.metadataLoader;
                        // The executor is assigned under provider.lock so that it is visible to other
                        // threads using the provider.
                        synchronized (provider.lock) {
                            provider.executor = threadPoolExecutor;
                        }
                        // The ExecutorClosingCallback wraps loaderCallback and the executor for
                        // the asynchronous load. This branch shuts the executor down itself only
                        // on the failure path.
                        fontConfig.metadataLoader.load(new ExecutorClosingCallback(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    // A null config becomes an exception so that it takes the same catch path:
                    // onFailed is called and the executor is shut down.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable t) {
                    loaderCallback.onFailed(t);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            // Replaces the analytics tracker's media period queue with the newly built list. It
            // then refreshes the tracker's period timelines from the player's current timeline.
            case 8: {
                MediaPeriodQueue holder = (MediaPeriodQueue) this.first;
                PeriodListBuilder queueUpdate = (PeriodListBuilder) this.second;
                MediaPeriodId selectedId = (MediaPeriodId) this.third;
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) holder.analyticsCollector;
                FrozenList periods = queueUpdate.build();
                MediaPeriodQueueTracker tracker = collector.mediaPeriodQueueTracker;
                Player player = collector.player;
                player.getClass();
                tracker.getClass();
                tracker.mediaPeriodQueue = FrozenList.copyOf(periods);
                // An empty period list leaves the playing and reading periods unchanged.
                if (!periods.isEmpty()) {
                    // The first period in the queue becomes the playing period, and the given id
                    // becomes the reading period.
                    tracker.playingMediaPeriod = (MediaPeriodId) periods.get(0);
                    selectedId.getClass();
                    tracker.readingMediaPeriod = selectedId;
                }
                // The current player period is computed only once and reused afterwards.
                if (tracker.currentPlayerMediaPeriod == null) {
                    tracker.currentPlayerMediaPeriod = MediaPeriodQueueTracker.findCurrentPlayerMediaPeriodInQueue(player, (FrozenList) tracker.mediaPeriodQueue, tracker.playingMediaPeriod, tracker.period);
                }
                // Timelines are refreshed on every update, whether or not the list was empty.
                tracker.updateMediaPeriodTimelines(((ExoPlayerImpl) player).getCurrentTimeline());
                return;
            }
            // Reports the move status map, but not once the handler is closed.
            case 9: {
                MoveHandler moveHandler = (MoveHandler) this.first;
                MethodResult moveResultCallback = (MethodResult) this.third;
                Map<String, String> status = (Map) this.second;
                if (!moveHandler.closed) {
                    moveResultCallback.success(status);
                }
                return;
            }
            // Starts the receiving app's move activity when the installed package passes the
            // version and signer checks. Otherwise it answers the pending call with status
            // unavailable.
            case 10: {
                MoveHandler moveHandler = (MoveHandler) this.first;
                MoveRequest moveRequest = (MoveRequest) this.second;
                File source = (File) this.third;
                if (!moveHandler.closed) {
                    try {
                        // A missing package, a failed check and any exception all end in an
                        // unavailable reply below.
                        PackageInfo packageInfo = PackageSignatures.findPackage(moveHandler.activity, "com.yutounovels.reader");
                        if (packageInfo != null) {
                            String fingerprint = MoveProtocol.signerOf(AppUpdateManager.getSignatures(packageInfo));
                            if (MoveProtocol.canReceive(AppUpdateManager.getVersionCode(packageInfo), fingerprint)) {
                                Intent intent = new Intent().setComponent(new ComponentName("com.yutounovels.reader", "dev.quabenia.quabenia_reader.MoveReceiverActivity"));
                                intent.getClass();
                                String code = moveRequest.code;
                                // Each move field is added as an extra only when it is non-null,
                                // so the receiver sees an absent extra and not a null value.
                                if (code != null) {
                                    intent.putExtra("dev.quabenia.reader.move.code", code);
                                }
                                String moveId = moveRequest.moveId;
                                if (moveId != null) {
                                    intent.putExtra("dev.quabenia.reader.move.id", moveId);
                                }
                                String accountId = moveRequest.accountId;
                                if (accountId != null) {
                                    intent.putExtra("dev.quabenia.reader.move.account", accountId);
                                }
                                String settings = moveRequest.settings;
                                if (settings != null) {
                                    intent.putExtra("dev.quabenia.reader.move.settings", settings);
                                }
                                if (source != null) {
                                    Context activity = moveHandler.activity;
                                    // The FileProvider authority is the app's package name plus
                                    // .app_update_files; for a package p it is p.app_update_files.
                                    Uri sourceUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".app_update_files", source);
                                    intent.putExtra("dev.quabenia.reader.move.bundle", sourceUri);
                                    // The URI is also attached as ClipData, and the grant flag gives
                                    // read access on it, so the receiver can open the bundle.
                                    intent.setClipData(ClipData.newRawUri("阅读器搬家", sourceUri));
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                // This path sends no reply. The pending callback stays set, and
                                // the activity is started for a result with request code 7301.
                                moveHandler.activity.startActivityForResult(intent, 7301);
                                return;
                            }
                        }
                        Map<String, String> unavailable = Collections.singletonMap("status", "unavailable");
                        unavailable.getClass();
                        // The pending callback is cleared before replying, so a later unavailable
                        // path cannot answer the same call twice. The reply is still suppressed if
                        // the handler has closed meanwhile.
                        MethodResult pending = moveHandler.pendingCallback;
                        if (pending != null) {
                            moveHandler.pendingCallback = null;
                            if (!moveHandler.closed) {
                                pending.success(unavailable);
                            }
                        }
                    }
                    catch (Exception e) {
                        Map<String, String> unavailable = Collections.singletonMap("status", "unavailable");
                        unavailable.getClass();
                        MethodResult pending = moveHandler.pendingCallback;
                        if (pending != null) {
                            moveHandler.pendingCallback = null;
                            if (!moveHandler.closed) {
                                pending.success(unavailable);
                            }
                        }
                    }
                }
                return;
            }
            // Off the UI thread, copies the bundle when a URI is given and stores the move request
            // under the activity's files directory. It then posts a ReceiverResultTask of kind 1
            // with the outcome to the UI thread.
            case 11: {
                MoveReceiverActivity moveReceiverActivity = (MoveReceiverActivity) this.first;
                MoveRequest moveRequest = (MoveRequest) this.second;
                Uri bundleUri = (Uri) this.third;
                Object ready;
                try {
                    File filesDir = moveReceiverActivity.getFilesDir();
                    // The flag passed to storeMoveRequest is true only when a URI exists and
                    // copyBundleFromUri returns true. A null URI stores the request with false.
                    new AppBridge(Objects.requireNonNull(filesDir)).storeMoveRequest(moveRequest, bundleUri != null && moveReceiverActivity.copyBundleFromUri(bundleUri));
                    ready = kotlin.Unit.INSTANCE;
                }
                catch (Throwable th) {
                    ready = new ResultFailure(th);
                }
                // Success means that neither the copy nor the store threw. For example, a copy
                // that returns false still counts as success.
                boolean succeeded = !(ready instanceof ResultFailure);
                moveReceiverActivity.runOnUiThread(new ReceiverResultTask(1, moveReceiverActivity, succeeded));
                return;
            }
            case 12: {
                // Marks the ad as shown before telling the channel, which receives the ad number
                // under the key ad.
                AdShowState adState = (AdShowState) this.first;
                PangleBridge adEvents = (PangleBridge) this.second;
                Integer num = (Integer) this.third;
                adState.shown = true;
                adEvents.channel.invokeMethod("shown", Collections.singletonMap("ad", num), null);
                return;
            }
            // Completes the request at most once: after the first run the completed flag makes
            // repeated runs do nothing.
            case 13: {
                PendingRequest request = (PendingRequest) this.first;
                RequestTracker tracker = (RequestTracker) this.second;
                kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) this.third;
                if (!request.completed) {
                    request.completed = true;
                    // The tracker's current slot is cleared only if it still holds this request,
                    // so a newer request that replaced it stays current.
                    if (tracker.current == request) {
                        tracker.current = null;
                    }
                    onResult.invoke(request.result);
                }
                return;
            }
            // Records the bound address on the session. When the socket reports an endpoint, it
            // maps the socket's local port to that endpoint and marks the server bound.
            case 14: {
                BindTask bindTask = (BindTask) this.first;
                String address = (String) this.second;
                BoundSocket socket = (BoundSocket) this.third;
                BindSession gatewayFill = (BindSession) bindTask.binding.session;
                LocalServer registry = gatewayFill.server;
                gatewayFill.address = address;
                Endpoint resolved = socket.endpoint();
                if (resolved != null) {
                    ConnectionTable connections = registry.connections;
                    int localPort = socket.getLocalPort();
                    connections.entries.byPort.put(localPort, resolved);
                    registry.bound = true;
                }
                // Listeners are notified even when the socket reported no endpoint.
                registry.notifyChanged();
                return;
            }
            case 15: {
                PangleBridge reporter = (PangleBridge) this.first;
                String type = (String) this.second;
                String id = (String) this.third;
                MethodChannelCaller channel = reporter.channel;
                if (id == null) {
                    // A null id is sent as an empty string, so the event map always carries both
                    // type and id.
                    id = "";
                }
                Map callable = Maps.mapOf(new KeyValue("type", type), new KeyValue("id", id));
                channel.invokeMethod("event", callable, null);
                return;
            }
            // Forwards a client certificate request to Dart over the pigeon channel, sending the
            // host, the WebView and the request as a three-item list.
            case 16: {
                WebViewClientHost webViewHandler = (WebViewClientHost) this.first;
                WebView webView = (WebView) this.second;
                ClientCertRequest request = (ClientCertRequest) this.third;
                WebViewClientApi api = webViewHandler.api;
                ReplyCallback onReply = new ReplyCallback(12);
                api.getClass();
                webView.getClass();
                request.getClass();
                PigeonRegistrar registrar = api.registrar;
                registrar.getClass();
                // Only a host that is registered with the instance manager is forwarded; for any
                // other host no message is sent.
                if (!registrar.instanceManager.containsInstance(webViewHandler)) {
                    new PigeonError("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                } else {
                    MessageBus messenger = registrar.binaryMessenger;
                    PigeonCodec javaTransport = registrar.getCodec();
                    BasicMessageChannel messageChannel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", javaTransport, null, 3);
                    messageChannel.send(kotlin.collections.CollectionsKt.listOf(webViewHandler, webView, request), new ClientCallReply(24, onReply));
                }
                return;
            }
            // Every kind without its own branch, including negative values and values above 16,
            // forwards a requestLoading call the same way as kind 16, with a WebResourceRequest in
            // third.
            default: {
                WebViewClientHost clientImpl = (WebViewClientHost) this.first;
                WebView webView = (WebView) this.second;
                WebResourceRequest request = (WebResourceRequest) this.third;
                WebViewClientApi api = clientImpl.api;
                ReplyCallback onReply = new ReplyCallback(12);
                api.getClass();
                webView.getClass();
                request.getClass();
                PigeonRegistrar registrar = api.registrar;
                registrar.getClass();
                if (!registrar.instanceManager.containsInstance(clientImpl)) {
                    new PigeonError("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                } else {
                    MessageBus messenger = registrar.binaryMessenger;
                    PigeonCodec javaTransport = registrar.getCodec();
                    BasicMessageChannel messageChannel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", javaTransport, null, 3);
                    messageChannel.send(kotlin.collections.CollectionsKt.listOf(clientImpl, webView, request), new ClientCallReply(25, onReply));
                }
            }
        }
    }
}
