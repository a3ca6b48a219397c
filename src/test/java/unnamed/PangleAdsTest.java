/*
 * Drives the ads method channel the way the Flutter side would, through a Robolectric-built
 * MainActivity, and checks the results against the Pangle SDK stub classes. Each test calls start
 * where it needs to and issues calls through call, which runs queued main-looper work before
 * returning. It reads what the native side sent back with sent. Loaded ads are reached through
 * systemUiHelper.expressAds under the id the call passed in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import dev.quabenia.quabenia_reader.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PangleAdsTest {
    private static final String ADS = "dev.quabenia.reader/ads";
    private MainActivity activity;
    /**
     * Messenger of the activity's engine: invokeFromDart plays a Dart call, and sentTo lists what
     * native code sent on a channel.
     */
    private EngineMessenger dart;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.engine.messenger;
    }

    private CallReply call(String method, Object... keyValues) {
        KeyValue[] entries = new KeyValue[keyValues.length / 2];
        // Pairs the varargs into key-value entries; an odd trailing element is dropped by the
        // integer division, so five arguments give two entries.
        for (int i = 0; i < entries.length; i++) entries[i] = new KeyValue(keyValues[2 * i], keyValues[2 * i + 1]);
        CallReply reply = dart.invokeFromDart(ADS, method, Maps.mapOf(entries));
        // Runs posted main-thread work, so callbacks and events have happened before the test
        // checks the reply or sentTo.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    private Object sent(int fromEnd) {
        List<Object> sent = dart.sentTo(ADS);
        // fromEnd counts back from the newest message, so 1 is the last one sent; the result is
        // the method name, a space, then the arguments' string form.
        MethodInvocation call = (MethodInvocation) sent.get(sent.size() - fromEnd);
        return call.method + " " + call.arguments;
    }

    private TTNativeExpressAd loadBanner(int ad) {
        // The unit gives the stub a code id, so the load succeeds; the ad is then fetched from the
        // map the activity keeps under the given id.
        assertEquals(true, call("loadExpress", "ad", ad, "unit", "b1", "width", 320, "height", 50.0, "dark", true, "slide", 30).value);
        return (TTNativeExpressAd) activity.systemUiHelper.expressAds.get(ad);
    }

    @Test
    public void startInitialisesAndStartsTheSdk() {
        assertEquals(true, call("start", "appId", "5001", "appName", "Reader", "debug", true).value);
        assertEquals("5001", TTAdSdk.config.appId);
        assertTrue(TTAdSdk.config.debug);
        assertEquals(AdCustomController.INSTANCE, TTAdSdk.config.customController);
    }

    @Test
    public void expressAdIsRenderedKeptAndRemovedOnDislike() {
        call("start", "appId", "5001");
        TTNativeExpressAd ad = loadBanner(7);
        assertEquals(30, ad.slideIntervalTime);
        // Follows from loadBanner's arguments: slide 30 reaches the ad's slideIntervalTime, and
        // dark true sets the shared manager's theme status to 1.
        assertEquals(1, TTAdSdk.getAdManager().themeStatus);
        ad.listener.onAdClicked(ad.view, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("event {type=click, id=7}", sent(1));
        // The dislike selection removes and destroys the ad only through posted work, so the ad is
        // still kept until the looper is idled.
        ad.dislikeCallback.onSelected(0, "boring", false);
        assertTrue(activity.systemUiHelper.expressAds.containsKey(7));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.systemUiHelper.expressAds.containsKey(7));
        assertTrue(ad.destroyed);
        assertEquals("event {type=dislike, id=7}", sent(1));
    }

    @Test
    public void expressLoadOrRenderFailureAnswersFalseAndKeepsNothing() {
        call("start", "appId", "5001");
        // The first load has no unit, which the stub rejects as an empty code id; the second has a
        // unit but no width or height.
        assertEquals(false, call("loadExpress", "ad", 1, "width", 320, "height", 50, "kind", "feed").value);
        assertEquals(false, call("loadExpress", "ad", 2, "unit", "f1", "kind", "feed").value);
        assertTrue(activity.systemUiHelper.expressAds.isEmpty());
    }

    @Test
    public void rewardedAdIsShownAndRewardedOnce() {
        call("start", "appId", "5001");
        assertEquals(true, call("loadRewarded", "ad", 3, "unit", "r1", "userId", "u9", "mediaExtra", "m").value);
        Map<?, ?> first = (Map<?, ?>) call("showRewarded", "ad", 3).value;
        assertEquals(true, first.get("shown"));
        assertEquals(true, first.get("rewarded"));
        assertEquals("shown {ad=3}", sent(1));
        // A rewarded ad answers its first show only; the second show reports both flags false.
        Map<?, ?> again = (Map<?, ?>) call("showRewarded", "ad", 3).value;
        assertEquals(false, again.get("shown"));
        assertEquals(false, again.get("rewarded"));
    }

    @Test
    public void destroyForgetsTheAdAndEventsCarryAnId() {
        call("start", "appId", "5001");
        TTNativeExpressAd ad = loadBanner(8);
        CallReply reply = call("destroy", "ad", 8);
        assertEquals("success", reply.kind);
        assertNull(reply.value);
        assertTrue(ad.destroyed);
        assertTrue(activity.systemUiHelper.expressAds.isEmpty());
        // A task run directly with a null id still sends its event, and the null id prints as
        // nothing after "id=".
        new BackgroundTask(15, activity.systemUiHelper, "show", null).run();
        assertEquals("event {type=show, id=}", sent(1));
    }

    @Test
    public void failingCallAnswersNullAndUnknownIsNotImplemented() {
        // Without an ad id the call still answers success, with a null value instead of an error
        // reply.
        CallReply failed = call("loadExpress", "unit", "b1");
        assertEquals("success", failed.kind);
        assertNull(failed.value);
        assertEquals("notImplemented", call("preload", "ad", 1).kind);
    }
}
