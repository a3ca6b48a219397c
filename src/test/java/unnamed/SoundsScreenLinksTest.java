/*
 * Exercises three channels of a Robolectric-built MainActivity: the sounds method channel, backed
 * by a SoundPool on permissionHelper; the screen message channel that toggles keep-screen-on; and
 * the url_launcher channel that opens links. Dart traffic is played through the engine's
 * messenger. The plugin helper finds a registered engine plugin by type, so a test can call its
 * activity lifecycle callbacks directly. Robolectric's SoundPool shadow lets each test decide
 * when, and whether, a sound finishes loading.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.view.WindowManager;

import dev.quabenia.quabenia_reader.MainActivity;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SoundsScreenLinksTest {
    private static final String SOUNDS = "dev.quabenia.reader/sounds";
    private static final String LINKS = "plugins.flutter.io/url_launcher_android";
    private MainActivity activity;
    private EngineMessenger dart;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dart = activity.engine.messenger;
    }

    private Object sound(String method, String asset) {
        CallReply reply = dart.invokeFromDart(SOUNDS, method, Maps.mapOf(new KeyValue("asset", asset)));
        // Folds the reply into one value: the result on success, otherwise the reply kind, so one
        // assertEquals checks either case.
        return reply.kind.equals("success") ? reply.value : reply.kind;
    }

    private <T> T plugin(Class<T> type) {
        for (EnginePlugin plugin : activity.engine.plugins) if (type.isInstance(plugin)) return type.cast(plugin);
        // A missing plugin of that type fails the test with an error naming the type.
        throw new AssertionError(type);
    }

    @Test
    public void soundPlaysOnceLoadedAndMissingAssetsAnswerFalse() {
        assertEquals(true, sound("play", "sounds/tap.wav"));
        ShadowSoundPool pool = shadowOf((SoundPool) activity.permissionHelper.soundPool);
        // Play copies the asset into the cache directory under the same relative path and loads
        // the sound from that copy.
        String copy = new File(activity.getCacheDir(), "sounds/tap.wav").getPath();
        assertEquals(124, new File(copy).length());
        // The first play is only pending; it happens when the pool reports the load finished, and
        // a later play of a loaded sound plays at once.
        assertFalse(pool.wasPathPlayed(copy));
        pool.notifyPathLoaded(copy, true);
        assertTrue(pool.wasPathPlayed(copy));
        pool.clearPlayed();
        assertEquals(true, sound("play", "sounds/tap.wav"));
        assertTrue(pool.wasPathPlayed(copy));
        // A missing asset and an empty name answer false, an unknown method is notImplemented, and
        // a non-string asset gives an error reply.
        assertEquals(false, sound("prepare", "sounds/none.wav"));
        assertEquals(false, sound("prepare", ""));
        assertEquals("notImplemented", sound("stop", "sounds/tap.wav"));
        assertEquals("error", dart.invokeFromDart(SOUNDS, "play", Maps.mapOf(new KeyValue("asset", 7))).kind);
    }

    @Test
    public void soundWhoseLoadFailsIsLoadedAgain() {
        // Loads directly and then fails that load, so the next play must load the file again; the
        // new playback's sound id has to differ from the failed one.
        Integer failed = activity.permissionHelper.loadSound("sounds/tap.wav");
        ShadowSoundPool pool = shadowOf((SoundPool) activity.permissionHelper.soundPool);
        String copy = new File(activity.getCacheDir(), "sounds/tap.wav").getPath();
        pool.notifyPathLoaded(copy, false);
        assertEquals(true, sound("play", "sounds/tap.wav"));
        pool.notifyPathLoaded(copy, true);
        assertNotEquals(failed.intValue(), pool.getPathPlaybacks(copy).get(0).soundId);
    }

    @Test
    public void screenApiKeepsTheAttachedActivitysScreenOn() {
        String toggle = ScreenApi.COMPANION.prefix + "toggle";
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // The screen channel is a message channel addressed by the API prefix plus the method
        // name, with the flag as the single list element.
        assertEquals("success", dart.sendFromDart(toggle, List.of(true)).kind);
        assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
        dart.sendFromDart(toggle, List.of(false));
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
        ScreenSecurityPlugin screen = plugin(ScreenSecurityPlugin.class);
        // While detached for a configuration change, a requested state is kept but not applied to
        // any window; reattaching applies it.
        screen.onDetachedFromActivityForConfigChanges();
        assertNull(screen.state.activity);
        dart.sendFromDart(toggle, List.of(true));
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
        screen.onReattachedToActivityForConfigChanges(new ActivityBindingImpl(activity));
        assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
    }

    @Test
    public void openUrlPicksCustomTabOrWebViewAndFailsWithoutActivity() {
        Map<String, Object> args = Maps.mapOf(new KeyValue("url", "https://reader.test/a"), new KeyValue("useCustomTab", true),
                new KeyValue("showTitle", true), new KeyValue("enableJavaScript", true),
                new KeyValue("headers", Map.of("Accept-Language", "en")));
        // Custom tab with its title shown: the title-visibility extra is 1, and the headers travel
        // in the browser headers bundle.
        assertEquals(true, dart.invokeFromDart(LINKS, "openUrlInApp", args).value);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://reader.test/a"), tab.getData());
        assertEquals(1, tab.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));
        assertEquals("en", tab.getBundleExtra("com.android.browser.headers").getString("Accept-Language"));
        // With this header in place of Accept-Language, the same request opens WebViewActivity,
        // carrying the url, the JavaScript flag and the headers.
        args.put("headers", Map.of("X-Token", "t"));
        assertEquals(true, dart.invokeFromDart(LINKS, "openUrlInApp", args).value);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://reader.test/a", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("enableJavaScript", false));
        assertEquals("t", web.getBundleExtra("com.android.browser.headers").getString("X-Token"));
        // Makes Robolectric check that a started activity resolves, so removing WebViewActivity
        // makes the launch fail and the call answer false.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).removeActivity(new ComponentName(activity, WebViewActivity.class));
        assertEquals(false, dart.invokeFromDart(LINKS, "openUrlInApp", args).value);
        // Once the plugin has lost its activity, the call fails with the NO_ACTIVITY error code.
        plugin(UrlLauncherPlugin.class).onDetachedFromActivity();
        assertEquals("NO_ACTIVITY", dart.invokeFromDart(LINKS, "openUrlInApp", args).code);
    }
}
