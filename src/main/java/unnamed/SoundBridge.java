/*
 * Handles prepare and play calls for asset sounds through a SoundPool. onMethodCall takes the
 * asset name, and loadSound resolves it through the AssetLoader and loads it once per filename.
 * play either starts a sound the load listener has already marked loaded, or queues it for the
 * listener to start. The other methods reuse the same untyped fields for other roles: a media
 * source cache, an overlay service holder and callback, an ad webview, and a session token or
 * appId. Each method casts the fields to the types its own role stores there.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class SoundBridge
        implements CallHandler,
        FailureListener {
    /**
     * In the sound role built by the constructor, soundPool is the SoundPool, lmdService the
     * loaded ids, context the Context, soundIds the filename-to-id map and overlayHost the ids
     * waiting to play.
     */
    public Object soundPool;
    public Object lmdService;
    public Object context;
    public Object soundIds;
    public Object overlayHost;
    /**
     * Set by bindService; while it is true, onMethodCall answers false to every call and
     * onOverlayShow skips binding.
     */
    public boolean bound;

    /** The sounds role: a pool for short UI sounds; a loaded id that is waiting plays at once. */
    public SoundBridge(Context context) {
        this.context = context;
        HashMap<String, Integer> ids = new HashMap<>();
        soundIds = ids;
        HashSet<Integer> loaded = new HashSet<>();
        HashSet<Integer> waiting = new HashSet<>();
        lmdService = loaded;
        overlayHost = waiting;
        // At most four sounds play at once; the sonification attributes mark them as short
        // interface sounds.
        SoundPool pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        // The listener shares the loaded and waiting sets with the fields above, so ids marked
        // here are seen by onMethodCall.
        pool.setOnLoadCompleteListener((p, sound, status) -> {
            // A failed load (status not 0) is neither marked loaded nor played, and is dropped from
            // the cache, so a later call loads the asset again.
            if (status == 0) {
                loaded.add(sound);
                // remove returns true only if play was requested before the load finished; because
                // waiting is a set, several early play calls produce a single playback.
                if (waiting.remove(sound)) playSound(sound);
            } else {
                waiting.remove(sound);
                ids.values().remove(sound);
            }
        });
        soundPool = pool;
    }

    public Integer loadSound(String filename) {
        SoundPool pool = (SoundPool) soundPool;
        Context ctx = (Context) context;
        HashMap<String, Integer> ids = (HashMap<String, Integer>) soundIds;
        // A cached id is returned even while its load is still pending; play then queues it.
        Integer cached = ids.get(filename);
        if (cached != null) {
            return cached;
        }
        String assetPath = ((AssetLoader) AppBridge.getInstance().first).lookupKeyForAsset(filename);

        int loadedId;
        try {
            // Primary: load directly from APK assets
            try (AssetFileDescriptor afd = ctx.getAssets().openFd(assetPath)) {
                loadedId = pool.load(afd, 1);
            }
        } catch (Exception e) {
            // Fallback: copy from APK assets to app cache directory, then load from there
            try {
                // The cache copy is named by the text after the last '/': "ui/click.ogg" becomes
                // sounds/click.ogg, and a name without '/' is used whole because lastIndexOf
                // returns -1.
                File cacheFile = new File(ctx.getCacheDir(), "sounds/" + filename.substring(filename.lastIndexOf('/') + 1));
                File parentFile = cacheFile.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                try (InputStream is = ctx.getAssets().open(assetPath);
                     FileOutputStream fos = new FileOutputStream(cacheFile)) {
                    PackageSignatures.copy(is, fos);
                }
                loadedId = pool.load(cacheFile.getPath(), 1);
            } catch (Exception e2) {
                // Both load paths failed: the error is logged, and null tells the caller the sound
                // is unavailable.
                Log.w("SoundBridge", "cannot read " + filename, e2);
                return null;
            }
        }
        // An id of 0 counts as a failure and is not cached, so a later call tries again.
        if (loadedId == 0) {
            return null;
        }
        ids.put(filename, loadedId);
        return loadedId;
    }

    @Override
    public void postToMainThread(ConnectionStatus status) {
        ((ApiManager) overlayHost).handler.post(new TaggedRunnable(this, status, 12, false));
    }

    /**
     * Returns one supplier per content type, built on first request and cached in the map held in
     * soundPool: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, and 4 one that delegates back to this
     * object.
     */
    public FactorySupplier createMediaSource(int contentType) {
        FactorySupplier mediaSource;
        HashMap<Integer, FactorySupplier> mediaSources = (HashMap<Integer, FactorySupplier>) soundPool;
        FactorySupplier cached = mediaSources.get(contentType);
        if (cached != null) {
            return cached;
        }
        DataSourceProvider lmdService = (DataSourceProvider) this.lmdService;
        switch (contentType) {
            case 0 -> mediaSource = new DelegateFactorySupplier(0, DashMediaSource.Factory.class.asSubclass(SourceFactory.class), lmdService);
            case 1 -> mediaSource = new DelegateFactorySupplier(1, SsMediaSource.Factory.class.asSubclass(SourceFactory.class), lmdService);
            case 2 -> mediaSource = new DelegateFactorySupplier(2, HlsMediaSource.Factory.class.asSubclass(SourceFactory.class), lmdService);
            case 3 -> mediaSource = new ReflectiveFactorySupplier(0, RtspMediaSource.Factory.class.asSubclass(SourceFactory.class));
            case 4 -> mediaSource = new DelegateFactorySupplier(3, this, lmdService);
            default -> {
                // An unknown type is reported and returns null; nothing is cached, so every such
                // call reports again.
                Diagnostics.report(TextFormatter.join("Unrecognized contentType: ", contentType));
                return null;
            }
        }
        mediaSources.put(contentType, mediaSource);
        return mediaSource;
    }

    public void playSound(int sound) {
        // Plays at full volume on both channels with priority 1, no loop and normal rate;
        // SoundPool returns stream id 0 when playback could not start.
        int streamId = ((SoundPool) soundPool).play(sound, 1.0f, 1.0f, 1, 0, 1.0f);
        if (streamId == 0) {
            Log.w("SoundBridge", "sound " + sound + " did not start");
        }
    }

    public void dispatchEvent(ConnectionStatus status) {
        ApiConnection track = ((ApiManager) overlayHost).connections.get((ConnectionKey) soundPool);
        if (track != null) {
            track.handleFailure(status);
        }
    }

    public synchronized boolean bindService(Context context) {
        if (!OverlaySupport.isAvailable(context)) {
            return false;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            this.lmdService = new TaggedHolder(15, new OverlayServiceClient(applicationContext != null ? applicationContext : context));
        } catch (NullPointerException e) {
            AdLogger.log("Error connecting LMD Overlay service");
            AdServices.instance.errorReporter.report("LastMileDeliveryOverlay.bindLastMileDeliveryService", e);
        }
        // A caught failure leaves lmdService as it was; when that value is null, bound is cleared
        // and false is returned.
        if (this.lmdService == null) {
            this.bound = false;
            return false;
        }
        if (((TaggedCallback) overlayHost) == null) {
            this.overlayHost = new TaggedCallback(21, this);
        }
        this.bound = true;
        return true;
    }

    public void onOverlayShow(AdWebView webview, OverlayShowRequest appInfo) {
        String appId = appInfo.token;
        if (webview == null) {
            reportError("adWebview missing", "onLMDShow");
            return;
        }
        // Storing the webview in soundIds lets reportError send onError events from this point on.
        this.soundIds = webview;
        if (!this.bound && !bindService(webview.getContext())) {
            reportError("LMDOverlay not bound", "on_play_store_bind");
            return;
        }
        ConfigFlag flag = ConfigFlags.lmdSessionToken;
        if (((Boolean) AdConfig.instance.flags.get(flag)).booleanValue()) {
            // With the session-token flag on, the request token is kept in soundPool, where
            // buildSessionInfo looks for it first.
            this.soundPool = appId;
        }
        if (((TaggedCallback) this.overlayHost) == null) {
            this.overlayHost = new TaggedCallback(21, this);
        }
        TaggedHolder holder = (TaggedHolder) this.lmdService;
        if (holder != null) {
            TaggedCallback callback = (TaggedCallback) this.overlayHost;
            OverlayServiceClient client = (OverlayServiceClient) holder.value;
            ServiceConnector connector = client.connection;
            if (connector == null) {
                OverlayServiceClient.logger.error("error: %s", "Play Store not found.");
                return;
            }
            // The show request goes to the connector only when validateIds accepts the ids [null,
            // appId]; the task carries the client, the request and the callback.
            if (OverlayServiceClient.validateIds(callback, "Failed to apply OverlayDisplayShowRequest: missing appId and sessionToken.", Arrays.asList(new String[]{null, appId}))) {
                OverlayTask task = new OverlayTask(0, client, appInfo, callback);
                ConnectorTask connectorTask = new ConnectorTask(27, connector, task);
                connector.post(connectorTask);
            }
        }
    }

    public void reportError(String message, String action) {
        AdLogger.log(message);
        // The message is always logged, but an onError event with message and action is sent only
        // after a webview has been stored.
        if (((AdWebView) this.soundIds) != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("message", message);
            hashMap.put("action", action);
            sendEvent("onError", hashMap);
        }
    }

    public void sendEvent(String event, HashMap params) {
        AdExecutors.background.execute(new OverlayTask(9, this, event, params));
    }

    public OverlaySessionInfo buildSessionInfo() {
        String appId;
        String sessionId;
        ConfigFlag flag = ConfigFlags.lmdSessionToken;
        // Prefers a non-empty stored session token when the flag is on; for example, an empty
        // token with an appId present yields only the appId. With neither, an error is reported
        // and both values are null.
        if (((Boolean) AdConfig.instance.flags.get(flag)).booleanValue() && !TextUtils.isEmpty((String) this.soundPool)) {
            sessionId = (String) this.soundPool;
            appId = null;
        } else if (((String) this.context) != null) {
            appId = (String) this.context;
            sessionId = null;
        } else {
            reportError("Missing session token and/or appId", "onLMDupdate");
            appId = null;
            sessionId = null;
        }
        return new OverlaySessionInfo(appId, sessionId);
    }

    @Override
    public void onMethodCall(MethodInvocation message, MethodResult callback) {
        String asset = (String)message.argument("asset");
        // A missing or empty asset argument, or bound being set, answers false without touching
        // the pool.
        if (asset == null || asset.length() == 0 || bound) {
            callback.success(false);
            return;
        }
        String event = message.method;
        if (event.equals("prepare")) {
            Integer sound = this.loadSound(asset);
            // prepare reports whether an id was obtained, not whether loading has finished.
            callback.success(sound != null);
            return;
        }
        if (event.equals("play")) {
            Integer sound = this.loadSound(asset);
            if (sound != null) {
                // A loaded id plays now; otherwise it joins the waiting set and the load listener
                // plays it once loading succeeds.
                if (((HashSet)this.lmdService).contains(sound)) {
                    this.playSound(sound);
                } else {
                    ((HashSet)this.overlayHost).add(sound);
                }
            }
            callback.success(sound != null);
            return;
        }
        callback.notImplemented();
    }
}
