/*
 * Bridges method-channel calls from the host app to the ad SDK: start initialises and starts the
 * SDK, loadExpress and loadRewarded build an AdSlot and hand the caller's reply to a load
 * listener, showRewarded plays a previously loaded rewarded ad, and destroy drops an ad. Ads are
 * tracked by a caller-chosen integer id in two maps, one for express ads and one for rewarded ads.
 * Replies go through a ResultRelay wrapping the channel result, except for unknown methods, which
 * get notImplemented directly.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import dev.quabenia.quabenia_reader.MainActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

public final class PangleBridge implements CallHandler {
    public final Activity activity;
    public final MethodChannelCaller channel;
    /**
     * Express ads keyed by caller id; destroyAd removes and destroys them.
     */
    public final HashMap expressAds;
    public final Handler mainHandler;
    /**
     * Rewarded ads keyed by caller id; showRewarded removes an ad before showing it, so each can
     * be shown once.
     */
    public final HashMap rewardAds;

    public PangleBridge(MainActivity activity, MethodChannelCaller channel) {
        this.activity = activity;
        this.channel = channel;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.expressAds = new HashMap();
        this.rewardAds = new HashMap();
    }

    // Dispatches channel calls; any failure is logged and answered with null.
    @Override
    public final void onMethodCall(MethodInvocation call, MethodResult result) {
        String method = call.method;
        // Handlers reply through this relay, and the catch below uses it too, so a failing call
        // still answers with null.
        ResultRelay reply = new ResultRelay(3, result);
        try {
            switch (method) {
                case "loadExpress":
                    loadExpress(call, reply);
                    return;
                case "showRewarded":
                    showRewarded(call, reply);
                    return;
                case "start":
                    start(call, reply);
                    return;
                case "loadRewarded":
                    loadRewarded(call, reply);
                    return;
                case "destroy":
                    // The id must be an Integer here; any other numeric type fails the cast and
                    // lands in the catch, answered with null.
                    destroyAd((Integer) call.argument("ad"));
                    reply.deliver(null);
                    return;
            }
            // Unknown method names fall through the switch and are answered on the raw result, not
            // through the relay.
            result.notImplemented();
        } catch (Throwable th) {
            Log.w("PangleBridge", method + " failed: " + th);
            reply.deliver(null);
        }
    }

    /**
     * Removes the id from both maps, but only an express ad is destroyed; a rewarded ad is just
     * forgotten, and an id absent from both maps is ignored.
     */
    public final void destroyAd(Integer adId) {
        HashMap hashMap = this.expressAds;
        TTNativeExpressAd expressAd = (TTNativeExpressAd) hashMap.remove(adId);
        if (expressAd != null) {
            expressAd.destroy();
        }
        HashMap hashMap2 = this.rewardAds;
        hashMap2.remove(adId);
    }

    public final void loadExpress(MethodInvocation call, ResultRelay reply) {
        Object adArg = call.argument("ad");
        // The ad id is required: a missing value throws a NullPointerException, which onMethodCall
        // catches and answers with null.
        int adId = ((Number) adArg).intValue();
        String unit = (String) call.argument("unit");
        if (unit == null) {
            unit = "";
        }
        Number width = (Number) call.argument("width");
        // Missing width or height becomes 0, e.g. width 320 with no height gives an accepted size
        // of 320 by 0.
        float widthValue = (width == null ? 0 : width).floatValue();
        Number height = (Number) call.argument("height");
        float heightValue = (height == null ? 0 : height).floatValue();
        Integer slide = (Integer) call.argument("slide");
        // One ad per request, deep links allowed, loaded as a preload.
        AdSlot slot = new AdSlot.Builder().setCodeId(unit).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(widthValue, heightValue).setAdLoadType(TTAdLoadType.PRELOAD).build();
        TTAdManager adManager = TTAdSdk.getAdManager();
        Object dark = call.argument("dark");
        // Only a Boolean true selects theme status 1; false, null or any other value gives 0.
        adManager.setThemeStatus(Objects.equals(dark, Boolean.TRUE) ? 1 : 0);
        // The listener receives the unit, id, slide value and reply; the caller is answered from
        // it, never from this method.
        ExpressAdLoadListener listener = new ExpressAdLoadListener(unit, this, reply, adId, slide);
        TTAdNative adNative = adManager.createAdNative(this.activity);
        // A kind equal to "feed" loads a native express ad; any other value, including none, loads
        // a banner.
        if (Objects.equals(call.argument("kind"), "feed")) {
            adNative.loadNativeExpressAd(slot, listener);
        } else {
            adNative.loadBannerExpressAd(slot, listener);
        }
    }

    public final void loadRewarded(MethodInvocation call, ResultRelay reply) {
        Object adArg = call.argument("ad");
        int adId = ((Number) adArg).intValue();
        String unit = (String) call.argument("unit");
        if (unit == null) {
            unit = "";
        }
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(unit).setAdLoadType(TTAdLoadType.PRELOAD);
        String userId = (String) call.argument("userId");
        // User id and media extra are set on the slot only when supplied.
        if (userId != null) {
            slotBuilder.setUserID(userId);
        }
        String mediaExtra = (String) call.argument("mediaExtra");
        if (mediaExtra != null) {
            slotBuilder.setMediaExtra(mediaExtra);
        }
        AdSlot slot = slotBuilder.build();
        // onLoaded carries the bridge, id and reply into the SDK listener; this method itself
        // never replies.
        RewardedLoadCallback onLoaded = new RewardedLoadCallback(this, adId, reply);
        TTAdManager adManager = TTAdSdk.getAdManager();
        adManager.createAdNative(this.activity).loadRewardVideoAd(slot, new RewardVideoLoadListener(unit, this, reply, onLoaded));
    }

    public final void showRewarded(MethodInvocation call, ResultRelay reply) {
        Integer num = (Integer) call.argument("ad");
        HashMap hashMap = this.rewardAds;
        // Removing before showing means a second showRewarded for the same id finds nothing.
        TTRewardVideoAd rewardVideoAd = (TTRewardVideoAd) hashMap.remove(num);
        if (rewardVideoAd == null) {
            // No ad under this id: answers at once with shown and rewarded both false.
            reply.deliver((Serializable) Maps.mapOf(new KeyValue[]{new KeyValue("shown", Boolean.FALSE), new KeyValue("rewarded", Boolean.FALSE)}));
            return;
        }
        // The same two state objects go to both the interaction listener and the finishing
        // callback, linking what one records to what the other reports.
        AdShowState shownRef = new AdShowState();
        AdShowState rewardedRef = new AdShowState();
        RewardedShowCallback onFinished = new RewardedShowCallback(reply, shownRef, rewardedRef);
        rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this, shownRef, num, onFinished, rewardedRef));
        rewardVideoAd.showRewardVideoAd(this.activity);
    }

    public final void start(MethodInvocation call, ResultRelay reply) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        // A missing appId or appName becomes an empty string.
        String str = (String) call.argument("appId");
        if (str == null) {
            str = "";
        }
        String name = (String) call.argument("appName");
        TTAdConfig.Builder appName = builder.appId(str).appName(name != null ? name : "");
        appName.titleBarTheme(1);
        appName.allowShowNotify(true);
        Object debug = call.argument("debug");
        Boolean bool = Boolean.TRUE;
        // Debug mode is on only for a Boolean true argument.
        appName.debug(Objects.equals(debug, bool));
        appName.directDownloadNetworkType();
        appName.supportMultiProcess(false);
        appName.data("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]");
        appName.customController(AdCustomController.INSTANCE);
        // The SDK is initialised with the application context rather than the activity, then
        // started; StartCallback holds the reply, so the caller is answered from there.
        TTAdSdk.init(this.activity.getApplicationContext(), appName.build());
        TTAdSdk.start(new StartCallback(this, reply));
    }
}
