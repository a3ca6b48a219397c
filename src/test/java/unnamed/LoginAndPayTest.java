/*
 * Drives the login, pay and Alipay channels from the Dart side through the engine's messenger and
 * checks each reply, using Robolectric's paused main looper to decide when posted work runs. setUp
 * builds a fully started MainActivity before every test and keeps its messenger, so each test
 * talks to a fresh activity. idle moves the looper's clock forward so delayed callbacks fire at
 * exact times. The pay test also shares state through the static AppBridge.pendingResult, which it
 * sets and resets itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.connect.common.UIListenerManager;

import dev.quabenia.quabenia_reader.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginAndPayTest {
    private static final String LOGIN = "dev.quabenia.reader/login";
    /**
     * Read only through reflection, for its declared generic type Set<Integer>, which the adapter
     * test passes as the target type.
     */
    static Set<Integer> ints;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private EngineMessenger dart;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        dart = activity.engine.messenger;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then; idle(0) runs
     * only tasks that are already due.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void qqLoginHandsOnlyTencentResultsToTheSdkAndReportsToDart() {
        // The login call must answer success at once, before any activity result, and leave the
        // helper's listener as the one the SDK holds for request code 11101.
        assertEquals("success", dart.invokeFromDart(LOGIN, "login", null).kind);
        assertSame(activity.tencentLoginHelper.loginListener, UIListenerManager.getInstance().getListnerWithRequestCode(11101));
        Bundle data = new Bundle();
        data.putString("key_response", "{\"openid\":\"o\",\"access_token\":\"t\"}");
        Intent answer = new Intent().putExtra("key_auth_result_code", Activity.RESULT_OK)
            .putExtra("key_auth_result_data", data);
        // A result with an unrelated request code must not reach Dart, even though its intent
        // carries a valid response.
        activity.onActivityResult(1234, Activity.RESULT_OK, answer);
        assertTrue(dart.sentTo(LOGIN).isEmpty());
        // Three results follow: an OK result with response data, a cancel with no intent, and an
        // error under request code 10100. Each must produce exactly one message to Dart, in that
        // order.
        activity.onActivityResult(11101, Activity.RESULT_OK, answer);
        activity.onActivityResult(11101, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(10100, Activity.RESULT_OK,
            new Intent().putExtra("key_error_code", 3).putExtra("key_error_msg", "denied"));
        StringBuilder heard = new StringBuilder();
        for (Object call : dart.sentTo(LOGIN)) heard.append(((MethodInvocation) call).arguments).append(';');
        assertEquals("{status=complete, response={\"openid\":\"o\",\"access_token\":\"t\"}};{status=cancel};"
            + "{status=error, code=3, message=denied, detail=null};", heard.toString());
    }

    @Test
    public void weChatPayEndsAtThePlaceholderPackageAndResumeAnswersAStillPendingPay() {
        String pay = "dev.quabenia.reader/pay";
        assertEquals(false, dart.invokeFromDart(pay, "supported", null).value);
        assertEquals("unsupported", dart.invokeFromDart(pay, "pay", Map.of("appId", "YOUR_WECHAT_APP_ID")).code);
        // Stands for a pay still waiting when the activity returns to the foreground. The resume
        // must answer it after exactly 1500 ms, since 1499 ms is still too early, with the value
        // -2, and must then clear the static.
        CallReply pending = new CallReply();
        AppBridge.pendingResult = pending;
        controller.pause().resume();
        idle(1499);
        assertNull(pending.kind);
        idle(1);
        assertEquals(-2, pending.value);
        assertNull(AppBridge.pendingResult);
        // A pay answered before the delay ends is not answered again.
        CallReply answered = new CallReply();
        AppBridge.pendingResult = answered;
        controller.pause().resume();
        // Clearing the static before the delay ends stands for a pay answered in the meantime, so
        // the delayed check must leave this reply untouched.
        AppBridge.pendingResult = null;
        idle(1500);
        assertNull(answered.kind);
    }

    @Test
    public void alipayPaysOffTheMainThreadAndAnswersOnItWithPayTasksMap() throws InterruptedException {
        CallReply reply = dart.invokeFromDart("dev.quabenia.reader/alipay", "pay", Map.of("orderString", "biz_content=x"));
        // Polls up to 200 times, 50 ms apart (about 10 seconds), because the pay runs on another
        // thread. Each round first checks that no answer arrived off the main looper, then idle(0)
        // runs the answer posted to it.
        for (int i = 0; i < 200 && reply.kind == null; i++) {
            Thread.sleep(50);
            assertNull(reply.kind);
            idle(0);
        }
        // Robolectric's clock starts near 0, so the SDK takes every pay for a repeat (5000) before
        // it would open Alipay; with a later clock it waits on Alipay itself.
        assertEquals("5000", ((Map<?, ?>) reply.value).get("resultStatus"));
    }

    @Test
    public void setTypeAdapterMapsAnAlipayArrayIntoASet() throws Exception {
        SetTypeAdapter adapter = new SetTypeAdapter();
        java.lang.reflect.Type type = LoginAndPayTest.class.getDeclaredField("ints").getGenericType();
        // Duplicates collapse, so the array [1, 2, 2] yields the set {1, 2}; a plain String input
        // yields null rather than a parsed set.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), adapter.deserialize(new org.json.alipay.a("[1, 2, 2]"), type));
        assertNull(adapter.deserialize("[1]", type));
        // Only set types are accepted: HashSet passes and List does not.
        assertTrue(adapter.supportsType(HashSet.class));
        assertFalse(adapter.supportsType(List.class));
    }
}
