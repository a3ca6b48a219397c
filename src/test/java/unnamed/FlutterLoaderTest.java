/*
 * Checks Flutter embedding pieces under Robolectric: the shared AppBridge instance and its asset
 * key lookup, AotBundleConfig defaults and text, display metrics carried from an activity into
 * FlutterJNI, and setting and clearing a basic channel listener. Each test stands alone, apart
 * from the first relying on getInstance returning one object across calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContextWrapper;

import dev.quabenia.quabenia_reader.MainActivity;

import io.flutter.embedding.engine.FlutterJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlutterLoaderTest {
  @Test
  public void oneLoaderFindsFlutterAssets() {
    // getInstance must return one shared object. Its first field is the loader that prefixes asset
    // names with flutter_assets/.
    assertSame(AppBridge.getInstance(), AppBridge.getInstance());
    assertEquals("flutter_assets/sounds/page.wav",
        ((AssetLoader) AppBridge.getInstance().first).lookupKeyForAsset("sounds/page.wav"));
  }

  @Test
  public void bundleConfigDefaultsAndText() {
    // With a null first argument the config falls back to libapp.so and flutter_assets. With a
    // hash given, assetsPath stays null, as the second case shows.
    AotBundleConfig defaults = new AotBundleConfig(null, null, "s", 0);
    assertEquals("libapp.so", defaults.binary);
    assertEquals("flutter_assets", defaults.assetsPath);
    AotBundleConfig update = new AotBundleConfig("abc", null, "now", 1);
    assertNull(update.assetsPath);
    assertEquals("updateStrategy: now sha256:abc sourceUrl:null", update.toString());
  }

  @Test
  public void displayMetricsReachTheEngine() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // findActivity must unwrap a ContextWrapper down to the activity inside it.
    assertSame(activity, WireFormatUtil.findActivity(new ContextWrapper(activity)));
    FlutterJNI jni = new FlutterJNI();
    // The expected values below come from the same activity's Resources, so density, width and
    // height must reach the engine unchanged.
    WireFormatUtil.applyDisplayMetrics(new ContextWrapper(activity), new DisplayRenderer(jni));
    android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
    assertEquals(metrics.density, jni.displayDensity, 0f);
    assertEquals(metrics.widthPixels, jni.displayWidth, 0f);
    assertEquals(metrics.heightPixels, jni.displayHeight, 0f);
  }

  @Test
  public void basicChannelListenerIsSetAndCleared() {
    EngineMessenger messenger = new EngineMessenger();
    AppBridge channel = new AppBridge(messenger, "test/basic");
    channel.registerListener((message, reply) -> reply.reply("echo " + message));
    assertEquals("echo hi", messenger.sendFromDart("test/basic", "hi").value);
    // Clearing the listener makes the messenger answer notImplemented in place of the echo.
    channel.registerListener(null);
    assertEquals("notImplemented", messenger.sendFromDart("test/basic", "hi").kind);
  }
}
