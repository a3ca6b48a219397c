/*
 * The Flutter host activity, which wires each native feature to a named method channel on the
 * engine's messenger. It then routes platform events to those handlers. Key events become
 * volume-key messages when interception is on. Activity results go to the move handler or the
 * Tencent login helper. New intents are passed to the move handler. A resume replays any pending
 * pay result after a delay. Fields are null until configureFlutterEngine runs, which is why the
 * callbacks check them.
 */
package dev.quabenia.quabenia_reader;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.tencent.tauth.Tencent;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Collections;
import java.util.Map;

import unnamed.AppBridge;
import unnamed.ActivityHolder;
import unnamed.AppUpdateManager;
import unnamed.EngineMessenger;
import unnamed.EventStreamChannel;
import unnamed.FlutterActivityBase;
import unnamed.LifecycleHelper;
import unnamed.ListeningPlayer;
import unnamed.MainThreadTask;
import unnamed.MethodChannelCaller;
import unnamed.MoveHandler;
import unnamed.MethodResult;
import unnamed.PangleBridge;
import unnamed.ScreenSecurityPlugin;
import unnamed.SettingsStore;
import unnamed.SoundBridge;
import unnamed.TencentLoginHelper;
import unnamed.UrlLauncherPlugin;

public final class MainActivity extends FlutterActivityBase {
  public static final int DEFAULT_FLAG = 0;
  public MethodChannelCaller flutterChannel;
  public MethodChannelCaller dictionaryChannel;
  public MethodChannelCaller audioChannel;
  public MethodChannelCaller playerChannel;
  public MethodChannelCaller ttsChannel;
  public MethodChannelCaller bookmarkChannel;
  public MethodChannelCaller loginChannel;
  public MethodChannelCaller networkChannel;
  public MethodChannelCaller storageChannel;
  public MethodChannelCaller notificationChannel;
  public MoveHandler moveHandler;
  public LifecycleHelper lifecycleHelper;
  public TencentLoginHelper tencentLoginHelper;
  public SettingsStore settingsStore;
  public PangleBridge systemUiHelper;
  public AppBridge handlerHolder;
  public AppUpdateManager pluginRegistry;
  /**
   * This flag is set only from the volume_keys channel, and dispatchKeyEvent reads it.
   */
  public boolean volumeKeyInterception;
  public SoundBridge permissionHelper;
  public MethodChannelCaller cacheChannel;
  public MethodChannelCaller sleepTimerChannel;
  public AppBridge resumeHandler;
  public MethodChannelCaller downloadChannel;
  public MethodChannelCaller volumeKeyChannel;

  /** The start: creates each part and registers it on its channel. */
  @Override
  public final void configureFlutterEngine(FlutterEngine engine) {
    EngineMessenger messenger = engine.messenger;
    flutterChannel = new MethodChannelCaller(messenger, "dev.quabenia.reader/move");
    moveHandler = new MoveHandler(this, flutterChannel);
    flutterChannel.setMethodCallHandler(moveHandler);
    // The launch intent is handled here once the handler is registered. Intents that arrive later
    // go through onNewIntent.
    moveHandler.handleIntent(getIntent());
    downloadChannel = new MethodChannelCaller(messenger, "dev.quabenia.reader/update");
    pluginRegistry = new AppUpdateManager(this);
    downloadChannel.setMethodCallHandler(pluginRegistry);
    new EventStreamChannel(messenger, "dev.quabenia.reader/update_events").setStreamHandler(pluginRegistry);
    systemUiHelper = new PangleBridge(this, new MethodChannelCaller(messenger, "dev.quabenia.reader/ads"));
    systemUiHelper.channel.setMethodCallHandler(systemUiHelper);
    audioChannel = new MethodChannelCaller(messenger, "dev.quabenia.reader/sounds");
    permissionHelper = new SoundBridge(this);
    audioChannel.setMethodCallHandler(permissionHelper);
    // A single AppBridge instance serves both as the pay channel handler and as the object
    // onResume consults.
    handlerHolder = resumeHandler = new AppBridge(this);
    new MethodChannelCaller(messenger, "dev.quabenia.reader/pay").setMethodCallHandler(handlerHolder);
    new MethodChannelCaller(messenger, "dev.quabenia.reader/alipay").setMethodCallHandler(new ActivityHolder(this));
    loginChannel = new MethodChannelCaller(messenger, "dev.quabenia.reader/login");
    tencentLoginHelper = new TencentLoginHelper(this, loginChannel);
    loginChannel.setMethodCallHandler(tencentLoginHelper);
    playerChannel = new MethodChannelCaller(messenger, "dev.quabenia.reader/listening");
    ListeningPlayer.attach(this, playerChannel);
    volumeKeyChannel = new MethodChannelCaller(messenger, "dev.quabenia.reader/volume_keys");
    volumeKeyChannel.setMethodCallHandler((call, result) -> {
      if (!call.method.equals("setInterception")) {
        result.notImplemented();
        return;
      }
      // Boolean.TRUE.equals turns a missing or non-Boolean argument into false, so interception
      // stays off unless the argument is exactly true.
      volumeKeyInterception = Boolean.TRUE.equals(call.argument("enabled"));
      result.success(null);
    });
    engine.addPlugin(new ScreenSecurityPlugin());
    engine.addPlugin(new UrlLauncherPlugin());
  }

  @Override
  public final boolean dispatchKeyEvent(KeyEvent event) {
    int direction;
    switch (event.getKeyCode()) {
      case KeyEvent.KEYCODE_VOLUME_UP:
        direction = -1;
        break;
      case KeyEvent.KEYCODE_VOLUME_DOWN:
        direction = 1;
        break;
      default:
        direction = 0;
        break;
    }
    // While interception is on, every volume event is consumed, including up events and repeats,
    // so the system volume never changes. Only the first down event is sent: for example, pressing
    // volume down sends {"direction":1} once however long the key is held.
    if (volumeKeyInterception && direction != 0) {
      if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
        MethodChannelCaller channel = volumeKeyChannel;
        if (channel != null) {
          Map<String, Integer> args = Collections.singletonMap("direction", direction);
          channel.invokeMethod("volumeKey", args, null);
        }
      }
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    MoveHandler h = moveHandler;
    if (h != null && requestCode == 7301) {
      // -1 is Activity.RESULT_OK. The status is "received" only when the result is OK and the
      // returned intent sets the received flag to true; anything else reports "cancelled".
      String status =
          resultCode != -1
                  || data == null
                  || !data.getBooleanExtra("dev.quabenia.reader.move.received", false)
              ? "cancelled"
              : "received";
      Map<String, String> map = Collections.singletonMap("status", status);
      MethodResult cb = h.pendingCallback;
      if (cb != null) {
        // The pending callback is cleared before it is answered, so a repeated result cannot reply
        // twice. A closed handler gets no reply at all.
        h.pendingCallback = null;
        if (!h.closed) cb.success(map);
      }
      return;
    }
    TencentLoginHelper l = tencentLoginHelper;
    // The result counts as handled only if the helper and its Tencent instance exist, the code is
    // one of its request codes and the SDK accepts the data. Otherwise the superclass still
    // receives it.
    boolean handled =
        l != null
            && l.tencent != null
            && TencentLoginHelper.requestCodes.contains(requestCode)
            && Tencent.onActivityResultData(requestCode, resultCode, data, l.loginListener);
    if (!handled) super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent keeps getIntent() current, so later reads see this intent and not the launch one.
    setIntent(intent);
    MoveHandler h = moveHandler;
    if (h != null) h.handleIntent(intent);
  }

  @Override
  public final void onResume() {
    super.onResume();
    AppBridge h = resumeHandler;
    if (h != null) {
      MethodResult cb = AppBridge.pendingResult;
      // The pending pay result is re-delivered 1500 ms after resume on the bridge's Handler, not
      // synchronously inside onResume.
      if (cb != null) ((Handler) h.second).postDelayed(new MainThreadTask(1, cb, null), 1500);
    }
  }
}
