/*
 * Holds, in one class, many unrelated roles, chosen by the int `type` and backed by three untyped
 * slots (`first`, `second`, `third`) whose contents each constructor sets. The roles include
 * converting key templates to and from their numeric prefix form, building and encoding points
 * made of 10-limb field-element arrays, writing timed media samples, routing Flutter key events to
 * responders and text fields, opening URLs, writing a move payload to disk, keeping pools of
 * entries, and answering a payment method channel. Most methods cast the slots to the types their
 * role's constructor stored, so calling a method on an instance built for another role fails with
 * a ClassCastException. The roles share two static fields: `instance`, set by getInstance, and
 * `pendingResult`, which holds the payment call still waiting for an answer. Some roles need calls
 * in a set order: init before writeSample, and hasNextLine before reading `third` in nextLine.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dev.quabenia.quabenia_reader.MainActivity;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.plugins.urllauncher.WebViewActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.ECPoint;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface method below reads the slots in the layout its matching constructor set, so every
 * instance really serves only the methods that fit its `type`.
 */
public final class AppBridge implements PayloadSectionSink, PauseListener, ValueFactory, TriggerHandler,
    CallHandler, SuccessListener {
  /**
   * Set by the first getInstance call and returned unchanged by every later call.
   */
  public static AppBridge instance;
  /**
   * The payment result waiting for an answer; onMethodCall answers an older one with -2 before
   * storing a newer one, and clears it when the request could not be sent.
   */
  public static MethodResult pendingResult;
  /**
   * The two shared retry constants differ only in their first argument, 2 against 3.
   */
  public static final RetryAction DONT_RETRY = new RetryAction(2, -9223372036854775807L, false);
  public static final RetryAction DONT_RETRY_FATAL = new RetryAction(3, -9223372036854775807L, false);

  /** Selects which of the roles of this class an instance plays. */
  public int type;
  /**
   * Role-specific state. For type 27, for example, the three slots are the X, Y and Z coordinate
   * arrays of 10 longs each, and for type 9 they are the inbox directory, the payload file and the
   * bundle file.
   */
  public Object first;
  public Object second;
  public Object third;

  /**
   * Fills the slots for types 11 and 27; any other type gets a loader executor in `first` and
   * leaves `second` and `third` null.
   */
  public AppBridge(int type) {
    this.type = type;
    switch (type) {
      case 11:
        first = new ConcurrentLinkedQueue<>();
        return;
      case 27:
        // Three separate 10-limb arrays, written later by toProjective and read by
        // computeEncodedKey.
        first = new long[10];
        second = new long[10];
        third = new long[10];
        return;
      default: {
        String deviceInfo = MediaUtil.DEVICE_INFO;
        ExecutorService service = Executors.newSingleThreadExecutor(
            new LabelledThreadFactory(1, "ExoPlayer:Loader:ProgressiveMediaPeriod"));
        // The loader executor wraps a single-thread service, so loads submitted through it run one
        // at a time.
        LoaderExecutor loaderExecutor = new LoaderExecutor(service, 1);
        first = loaderExecutor;
        return;
      }
    }
  }

  /**
   * Copies every entry into a Bundle as a string. A value that is not a String fails the cast with
   * a ClassCastException, and an empty map gives an empty Bundle.
   */
  public static Bundle toBundle(Map map) {
    Bundle bundle = new Bundle();
    for (String key : (Set<String>) map.keySet()) {
      bundle.putString(key, (String) map.get(key));
    }
    return bundle;
  }

  /**
   * Builds the shared bridge the first time only: an engine loader, LoaderSettings(8) and one
   * cached thread pool. That same pool is given to the loader and stored in `third`.
   */
  public static AppBridge getInstance() {
    if (instance == null) {
      LoaderSettings settings = new LoaderSettings(8);
      CountingThreadFactory threadFactory = new CountingThreadFactory(0);
      threadFactory.threadCount = 0;
      ExecutorService service = Executors.newCachedThreadPool(threadFactory);
      FlutterJNI jni = new FlutterJNI();
      // The loader starts with both flags false, in the state before any initialization, and is
      // given the JNI handle and the pool.
      EngineLoader loader = new EngineLoader();
      loader.initialized = false;
      loader.initializing = false;
      loader.flutterJNI = jni;
      loader.executorService = service;
      // The (int, boolean) constructor leaves all three slots null, so they are filled by hand
      // here.
      AppBridge bridge = new AppBridge(6, false);
      bridge.first = loader;
      bridge.second = settings;
      bridge.third = service;
      instance = bridge;
    }
    return instance;
  }

  /**
   * Maps the prefix enum to its wire value 2 to 7, sets the fields of a fresh proto, then runs the
   * proto through fromProto to get the bridge. For example RAW becomes 4, and fromProto turns 4
   * into index 2 and back into RAW.
   */
  public static AppBridge fromTemplate(String typeUrl, OutputPrefix prefix, ByteData value)
      throws GeneralSecurityException {
    ProtoBuilder builder = KeyTemplateProto.newBuilder();
    // copyOnWrite comes before every setter, so each value is written into the builder's own
    // instance and not into a shared one.
    builder.copyOnWrite();
    ((KeyTemplateProto) builder.instance).setTypeUrl(typeUrl);
    int prefixValue;
    if (prefix == OutputPrefix.TINK) {
      prefixValue = 2;
    } else if (prefix == OutputPrefix.LEGACY) {
      prefixValue = 3;
    } else if (prefix == OutputPrefix.RAW) {
      prefixValue = 4;
    } else if (prefix == OutputPrefix.CRUNCHY) {
      prefixValue = 5;
    } else if (prefix == OutputPrefix.WITH_ID_REQUIREMENT) {
      prefixValue = 6;
    } else if (prefix == OutputPrefix.UNRECOGNIZED) {
      prefixValue = 7;
    } else {
      // Any enum constant not listed above ends here, with its name in the message.
      throw new GeneralSecurityException("Unknown OutputPrefixType ".concat(prefix.name));
    }
    builder.copyOnWrite();
    ((KeyTemplateProto) builder.instance).setOutputPrefixTypeValue(prefixValue);
    builder.copyOnWrite();
    ((KeyTemplateProto) builder.instance).setValue(value);
    return fromProto((KeyTemplateProto) builder.build());
  }

  /** Converts a completed point into projective coordinates stored in {@code target}. */
  public static void toProjective(DataRecord completed, AppBridge target) {
    AppBridge partial = (AppBridge) completed.first;
    long[] x = (long[]) target.first;
    long[] partialX = (long[]) partial.first;
    long[] t = (long[]) completed.second;
    FieldElement.multiply(x, partialX, t);
    long[] y = (long[]) target.second;
    long[] partialY = (long[]) partial.second;
    long[] partialZ = (long[]) partial.third;
    FieldElement.multiply(y, partialY, partialZ);
    FieldElement.multiply((long[]) target.third, partialZ, t);
  }

  /**
   * Reverses the mapping in fromTemplate by subtracting 2 from the wire value, so that 2 to 7
   * become indices 0 to 5.
   */
  public static AppBridge fromProto(KeyTemplateProto template) throws GeneralSecurityException {
    ByteArrayValue typeUrl = AsciiBytes.fromString(template.getTypeUrl());
    int prefixIndex = template.getOutputPrefixTypeValue() - 2;
    OutputPrefix prefix;
    if (prefixIndex == 0) {
      prefix = OutputPrefix.TINK;
    } else if (prefixIndex == 1) {
      prefix = OutputPrefix.LEGACY;
    } else if (prefixIndex == 2) {
      prefix = OutputPrefix.RAW;
    } else if (prefixIndex == 3) {
      prefix = OutputPrefix.CRUNCHY;
    } else if (prefixIndex == 4) {
      prefix = OutputPrefix.WITH_ID_REQUIREMENT;
    } else if (prefixIndex == 5) {
      prefix = OutputPrefix.UNRECOGNIZED;
    } else {
      // The message gives the shifted index and not the raw value: a wire value of 1 reports
      // "Unknown OutputPrefixType -1".
      throw new GeneralSecurityException("Unknown OutputPrefixType ".concat(Integer.toString(prefixIndex)));
    }
    // The bridge keeps the proto in `second`, the type URL as bytes in `first` and the prefix enum
    // in `third`.
    return new AppBridge(template, typeUrl, prefix);
  }

  /** Hashes the installed package file; returns an empty string when it cannot be read. */
  public static String computeApkHash(Context context) {
    // Hashes the file the app was installed from, as reported by the context.
    String packageResourcePath = context.getPackageResourcePath();
    File file = new File(packageResourcePath);
    if (file.exists() && file.canRead()) {
      try {
        try (FileInputStream stream = new FileInputStream(file)) {
          byte[] buffer = new byte[16384];
          // If the platform does not know this algorithm name, the NoSuchAlgorithmException below
          // turns the result into "" as well.
          MessageDigest digest = MessageDigest.getInstance("SHA256");
          // Reads 16 KiB at a time until read returns -1. Only the `read` bytes are fed in,
          // because the last chunk can fill only part of the buffer.
          for (int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
            digest.update(buffer, 0, read);
          }
          // The digest is encoded with the standard alphabet and without padding characters.
          BaseEncoder encoder = BaseEncoder.standard.withoutPadding();
          byte[] hash = digest.digest();
          return encoder.encode(hash.length, hash);
        }
      } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException e) {
        return "";
      }
    }
    return "";
  }

  @Override
  public void writeSample(ParsableByteArray data) {
    String deviceInfo = MediaUtil.DEVICE_INFO;
    TimeAdjuster adjuster = (TimeAdjuster) second;
    long timestampUs;
    synchronized (adjuster) {
      long lastTimestampUs = adjuster.lastTimestampUs;
      // A stored last timestamp is moved by the adjuster's offset. When the sentinel shows there
      // is none, the adjuster supplies the first sample's timestamp.
      timestampUs = lastTimestampUs != -9223372036854775807L
          ? lastTimestampUs + adjuster.offsetUs
          : adjuster.firstSampleTimestampUs();
    }
    TimeAdjuster offsetSource = (TimeAdjuster) second;
    long offsetUs;
    // The offset is read again under its own lock, separate from the timestamp read above.
    synchronized (offsetSource) {
      offsetUs = offsetSource.offsetUs;
    }
    // When either value is still the sentinel, the whole payload is dropped and nothing is
    // written.
    if (timestampUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
      TrackFormat format = (TrackFormat) first;
      // When the adjuster's offset has changed, a new format carrying it replaces `first` and is
      // announced before the sample data, so the output always holds the offset the sample needs.
      if (offsetUs != format.subsampleOffsetUs) {
        TrackFormatBuilder builder = new TrackFormatBuilder(format);
        builder.subsampleOffsetUs = offsetUs;
        TrackFormat updated = new TrackFormat(builder);
        first = updated;
        ((SampleOutput) third).format(updated);
      }
      // All remaining bytes are written as a single sample at the computed timestamp.
      int size = data.bytesLeft();
      ((SampleOutput) third).sampleData(size, data);
      ((SampleOutput) third).sampleMetadata(timestampUs, 1, size, 0, null);
    }
  }

  @Override
  public void setPaused(int paused) {}

  /**
   * Builds a JSON encoder context from the two encoder maps and the fallback encoder, then encodes
   * the batch with the encoder registered for ReportBatch.
   */
  public void encode(ReportBatch batch, ByteArrayOutputStream stream) throws IOException {
    HashMap encoders;
    JsonEncoderContext context = new JsonEncoderContext(stream, encoders = (HashMap) first,
        (HashMap) second, (DefaultValueEncoder) third);
    ValueEncoder encoder = (DefaultValueEncoder) encoders.get(ReportBatch.class);
    // A batch type with no registered encoder is reported as an EncodingException before anything
    // is written.
    if (encoder == null) {
      throw new EncodingException("No encoder for " + String.valueOf(ReportBatch.class));
    }
    encoder.encode(batch, context);
  }

  @Override
  public Object buildTransport() {
    ((LazyInstance) first).get();
    Application application = ((ApplicationHolder) second).application;
    TaskExecutor executor = SharedExecutors.background;
    // Stops here when the shared background executor has not been set.
    Checks.checkNotNull(executor);
    ServiceConfig config = (ServiceConfig) ((LazyInstance) third).get();
    return new ServiceClient(application, executor, config, false);
  }

  /**
   * Returns true when the event has been taken over. That means either it was sent to the
   * responders, which will answer it later, or it was redispatched right away.
   */
  public boolean handleKeyEvent(KeyEvent keyEvent) {
    KeyResponder[] responders = (KeyResponder[]) first;
    // An event in this set was put there by redispatchKeyEvent. Removing it and returning false
    // lets it take the system's normal path and keeps it from reaching the responders a second
    // time.
    if (((HashSet) second).remove(keyEvent)) {
      return false;
    }

    if (responders.length > 0) {
      // The pending response counts how many responders have yet to answer, starting at the
      // responder count, and remembers whether any of them handled the event.
      PendingResponse pending = new PendingResponse();
      pending.owner = this;
      pending.remaining = ((KeyResponder[]) first).length;
      pending.handled = false;
      pending.event = keyEvent;
      for (KeyResponder responder : responders) {
        responder.handleEvent(keyEvent, new ResponseCallback(pending));
      }
      return true;
    }
    // With no responders, the event goes straight to the text input or the view tree.
    redispatchKeyEvent(keyEvent);
    return true;
  }

  @Override
  public void onEngineLoaded(Object result) {
    AdLog.trace("loadNewJavascriptEngine (success): Trying to acquire lock");
    JsEngineManager manager = (JsEngineManager) third;
    synchronized (manager.lock) {
      AdLog.trace("loadNewJavascriptEngine (success): Lock acquired");
      manager.status = 0;
      JsEngine previous = manager.engine;
      // The old engine is only marked destroyable, and only when it is a different object, so
      // reloading the same engine leaves it usable.
      if (previous != null && (JsEngine) first != previous) {
        AdLog.trace("New JS engine is loaded, marking previous one as destroyable.");
        manager.engine.markDestroyable();
      }
      manager.engine = (JsEngine) first;
      // When tracking is enabled and a tracker exists, the event builder in `second` is recorded
      // as a success.
      if ((Boolean) ConfigFlags.engineTracking.get()) {
        EventRecorder tracker = manager.tracker;
        if (tracker != null) {
          TrackedEvent event = (TrackedEvent) second;
          event.setSuccess(true);
          tracker.record(event.build());
        }
      }
    }
    AdLog.trace("loadNewJavascriptEngine (success): Lock released");
  }

  /** Loads the next non-blank line into {@link #third}, preferring lines pushed back earlier. */
  public boolean hasNextLine() throws IOException {
    // `third` is a one-line lookahead: when it already holds a line, the method returns true
    // without reading anything.
    ArrayDeque pushedBack = (ArrayDeque) second;
    if ((String) third == null) {
      // Pushed-back lines are returned as they are, without trimming and without skipping blank
      // ones.
      if (!pushedBack.isEmpty()) {
        third = (String) pushedBack.poll();
        return true;
      }
      String line;
      do {
        String raw = ((BufferedReader) first).readLine();
        third = raw;
        if (raw == null) {
          return false;
        }
        // Lines from the reader are trimmed, and blank ones are skipped. For example, the input "
        // " followed by " abc " leaves "abc" in `third`.
        line = raw.trim();
        third = line;
      } while (line.isEmpty());
    }
    return true;
  }

  @Override
  public void init(TimeAdjuster adjuster, ExtractorSink output, TrackIds trackIds) {
    second = adjuster;
    // A new ID is generated and the IDs are checked before trackId is read for the new track.
    trackIds.generateNewId();
    trackIds.checkInitialized();
    SampleOutput sampleOutput = output.track(trackIds.trackId, 5);
    third = sampleOutput;
    sampleOutput.format((TrackFormat) first);
  }

  @Override
  public void onTrigger() {
    OnceState state = (OnceState) third;
    synchronized (state.lock) {
      if (!state.done) {
        state.done = true;
        RequestSource source = state.target;
        if (source == null) {
          return;
        }
        ListeningExecutor background = AdExecutors.background;
        RequestParams params = (RequestParams) first;
        ResultFuture result = (SettableResult) second;
        // The request params and the result future go to a background task, which is submitted
        // while the lock is still held.
        TaskFuture task = background.submit(new TaskAdapter(this, source, params, result, 10, false));
        // The callback holds both the result and the submitted task. It is attached to the result
        // and runs on the direct executor when the result completes.
        CallbackRunnable callback = new CallbackRunnable(22, result, task);
        ListeningExecutor direct = AdExecutors.direct;
        result.addListener(callback, direct);
        return;
      }
    }
  }

  /**
   * Takes the lookahead line and clears `third`, so the next hasNextLine reads onward and does not
   * return the same line again.
   */
  public String nextLine() throws IOException {
    if (hasNextLine()) {
      String line = (String) third;
      third = null;
      return line;
    }
    // With no line left, the failure helper is called; the null return is reached only if that
    // helper returns.
    Failures.noSuchElement();
    return null;
  }

  /**
   * Sends the event first to the active text connection. If the connection does not handle it, the
   * event goes to the root view.
   */
  public void redispatchKeyEvent(KeyEvent keyEvent) {
    HashSet pressedKeys = (HashSet) second;
    KeyboardViewDelegate delegate = (KeyboardViewDelegate) third;
    // Without a delegate there is nowhere to send the event, so it is dropped.
    if (delegate == null) {
      return;
    }

    TextInputPlugin textInputPlugin = ((EngineView) delegate).textInputPlugin;
    boolean handled = false;
    // The connection is tried only while the input method accepts text. Editing connections are
    // handled here in Java; any other connection receives the raw key event.
    if (textInputPlugin.mImm.isAcceptingText()) {
      InputConnection connection = textInputPlugin.lastInputConnection;
      if (connection != null) {
        if (connection instanceof EditingConnection) {
          handled = sendKeyEvent((EditingConnection) connection, keyEvent);
        } else {
          handled = connection.sendKeyEvent(keyEvent);
        }
      }
    }

    if (!handled) {
      // The event is put in the set before dispatch. When it comes back through handleKeyEvent it
      // is removed there and returned as unhandled.
      pressedKeys.add(keyEvent);

      ((EngineView) delegate).getRootView().dispatchKeyEvent(keyEvent);

      // If the event is still in the set after dispatch, it never reached handleKeyEvent, which
      // means something along the view tree consumed it first.
      if (pressedKeys.remove(keyEvent)) {
        Log.w(
            "KeyboardManager",
            "A redispatched key event was consumed before reaching KeyboardManager");
      }
    }
  }

  /**
   * Handles only key-down events: arrow keys move the cursor, Enter in a single-line field runs
   * the editor action, and a printable key replaces the selection. Anything else returns false.
   */
  private static boolean sendKeyEvent(EditingConnection inputConnection, KeyEvent keyEvent) {
    var content = inputConnection.editable;
    if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
      return false;
    }

    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
      // The shift state is passed along, so shift with an arrow key extends the selection instead
      // of moving the caret.
      return inputConnection.moveHorizontally(true, keyEvent.isShiftPressed());
    }

    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
      return inputConnection.moveHorizontally(false, keyEvent.isShiftPressed());
    }

    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
      return inputConnection.moveVertically(true, keyEvent.isShiftPressed());
    }

    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
      return inputConnection.moveVertically(false, keyEvent.isShiftPressed());
    }

    EditorInfo editorInfo;
    // Enter counts as an editor action only when the multi-line flag is clear; in a multi-line
    // field it goes on to the character path below.
    if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
            || keyEvent.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)
        && ((editorInfo = inputConnection.editorInfo).inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
      // A single-line field turns Enter into its IME action.
      int actionCode = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
      inputConnection.performEditorAction(actionCode);
      return true;
    }

    // Selection bounds of -1 mean there is no selection, and a unicode char of 0 means the key is
    // not printable. In both cases false is returned.
    int selStart = Selection.getSelectionStart(content);
    int selEnd = Selection.getSelectionEnd(content);
    int keyChar = keyEvent.getUnicodeChar();
    if (selStart >= 0 && selEnd >= 0 && keyChar != 0) {
      // The selection can run backwards, so min and max put it in order. For example, with
      // "abcdefg" selected from 5 back to 2, typing x deletes "cde", gives "abxfg" and puts the
      // caret at 3.
      int min = Math.min(selStart, selEnd);
      int max = Math.max(selStart, selEnd);

      // Wrapping the delete, insert and selection change in one batch edit publishes them as a
      // single change.
      inputConnection.beginBatchEdit();
      // Delete highlighted text
      if (min != max) {
        content.delete(min, max);
      }

      // Insert unicode character
      content.insert(min, String.valueOf((char) keyChar));

      // Update selection after inserting a unicode character
      inputConnection.setSelection(min + 1, min + 1);
      inputConnection.endBatchEdit();
      return true;
    }
    return false;
  }

  /**
   * Opens the url in a custom tab when requested and all headers are ones a custom tab may send;
   * otherwise falls back to the in-app web view.
   */
  public boolean openUrl(String url, boolean useCustomTab, WebViewSettings webViewSettings,
      BrowserSettings browserSettings) {
    Map headers = webViewSettings.headers;
    if ((Activity) third == null) {
      throw new NoActivityException();
    }
    Bundle headersBundle = toBundle(headers);
    if (useCustomTab) {
      boolean onlySafeHeaders = true;
      for (Object key : headers.keySet()) {
        // Header names are compared in lower case with Locale.US, so "Accept-Language" passes. A
        // header such as "Authorization" forces the web view, while an empty header map allows the
        // custom tab.
        String name = ((String) key).toLowerCase(Locale.US);
        if (!name.equals("accept") && !name.equals("content-language")
            && !name.equals("content-type") && !name.equals("accept-language")) {
          onlySafeHeaders = false;
          break;
        }
      }
      if (onlySafeHeaders) {
        Uri uri = Uri.parse(url);
        Context context = (Activity) third;
        TabIntentBuilder builder = new TabIntentBuilder(2);
        // The title flag is sent as 1 or 0.
        int showTitle = browserSettings.showTitle ? 1 : 0;
        builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", showTitle);
        DataRecord tabIntent = builder.build();
        Intent intent = (Intent) tabIntent.first;
        intent.putExtra("com.android.browser.headers", headersBundle);
        try {
          intent.setData(uri);
          context.startActivity(intent, (Bundle) tabIntent.second);
          return true;
        } catch (ActivityNotFoundException e) {
          // Fall back to the in-app web view below.
        }
      }
    }
    // Reached when the custom tab was not asked for, when a header is not allowed, or when no app
    // could handle the tab intent.
    Activity activity = (Activity) third;
    boolean enableJavaScript = webViewSettings.enableJavaScript;
    boolean enableDomStorage = webViewSettings.enableDomStorage;
    Intent intent = new Intent(activity, WebViewActivity.class).putExtra("url", url)
        .putExtra("enableJavaScript", enableJavaScript)
        .putExtra("enableDomStorage", enableDomStorage)
        .putExtra("com.android.browser.headers", headersBundle);
    // Returns false only when the web view activity cannot be started either.
    try {
      activity.startActivity(intent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  /** Writes the payload to a temporary file first and then moves it into place. */
  public void storeMoveRequest(MoveRequest request, boolean hasBundle) throws IOException, JSONException {
    File payloadFile = (File) second;
    File inbox = (File) first;
    inbox.mkdirs();
    // Without a bundle, any old bundle.zip is deleted, so it cannot be taken as belonging to the
    // new payload.
    if (!hasBundle) {
      ((File) third).delete();
    }
    // receivedAt holds epoch milliseconds. Each of the four optional fields is written only when
    // it is not null.
    JSONObject object = new JSONObject().put("receivedAt", System.currentTimeMillis()).put("bundle", hasBundle);
    String code = request.code;
    if (code != null) {
      object.put("code", code);
    }
    String moveId = request.moveId;
    if (moveId != null) {
      object.put("moveId", moveId);
    }
    String accountId = request.accountId;
    if (accountId != null) {
      object.put("accountId", accountId);
    }
    String settings = request.settings;
    if (settings != null) {
      object.put("settings", settings);
    }
    File partFile = new File(inbox, "payload.json.part");
    FileOutputStream stream = new FileOutputStream(partFile);
    try {
      String text = object.toString();
      byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
      stream.write(bytes);
      // The bytes are synced to the file system before the rename, so the payload file never
      // appears with partly written content.
      stream.getFD().sync();
    } catch (Throwable e) {
      // On any failure the stream is closed with the error attached, and the error is rethrown.
      try {
        throw e;
      } finally {
        kotlin.io.CloseableKt.closeFinally(stream, e);
      }
    }
    stream.close();
    // If the first rename fails, the existing payload file is deleted and the rename is tried once
    // more. A second failure raises a state error.
    if (!partFile.renameTo(payloadFile)) {
      payloadFile.delete();
      if (!partFile.renameTo(payloadFile)) {
        StateErrors.raise("payload");
      }
    }
  }

  /**
   * Sets the handler for the channel name in `second` on the bus in `first`. A null listener
   * passes a null handler, which removes any handler set before.
   */
  public void registerListener(MessageListener listener) {
    ((MessageBus) this.first).setHandler(
      (String) this.second,
      listener == null ? null : new ListenerAdapter(this, listener));
  }

  /**
   * Fills and sends one adapter_status record, holding the query ID, the adapter, the latency in
   * milliseconds and the status code, plus error and version details when they are known.
   */
  public void reportAdapterStatus(AdRequestKey request, AdapterConfig adapter, int statusCode,
      AdapterException error, long latencyMs) {
    DataRecord record = ((EventRecorder) third).newRecord();
    record.put("gqi", request.queryId);
    record.addAdapterInfo(adapter);
    record.put("action", "adapter_status");
    record.put("adapter_l", String.valueOf(latencyMs));
    record.put("sc", Integer.toString(statusCode));
    AdapterInfo adapterInfo = null;
    if (error != null) {
      record.put("arec", Integer.toString(error.reason.code));
      ErrorCodeExtractor extractor = (ErrorCodeExtractor) first;
      String message = error.getMessage();
      Pattern pattern = extractor.pattern;
      Matcher matcher;
      String errorCode;
      // The extra error code is the first part of the message that matches the extractor's
      // pattern. With no pattern, no message or no match, it is left out.
      if (pattern != null && message != null && (matcher = pattern.matcher(message)).find()) {
        errorCode = matcher.group();
      } else {
        errorCode = null;
      }
      if (errorCode != null) {
        record.put("areec", errorCode);
      }
    }
    AdapterRegistry registry = (AdapterRegistry) second;
    // The first class name that the registry knows supplies the adapter's name and versions; each
    // version is added only when present.
    for (String className : adapter.adapterClassNames) {
      AdapterInfo found = registry.find(className);
      if (found != null) {
        adapterInfo = found;
        break;
      }
    }
    if (adapterInfo != null) {
      record.put("ancn", adapterInfo.name);
      VersionInfo version = adapterInfo.version;
      if (version != null) {
        record.put("adapter_v", version.toString());
      }
      VersionInfo sdkVersion = adapterInfo.sdkVersion;
      if (sdkVersion != null) {
        record.put("adapter_sv", sdkVersion.toString());
      }
    }
    record.send();
  }

  /**
   * Adds an entry to the pool for its key, making and possibly evicting pools first, then reports
   * a pool event and logs the state. It is synchronized, so these steps are never interleaved
   * between calls on one instance.
   */
  public synchronized void storeEntry(PoolKey poolKey, PoolEntry poolEntry) {
    ConcurrentHashMap pools = (ConcurrentHashMap) first;
    EntryPool pool = (EntryPool) pools.get(poolKey);
    poolEntry.addedAt = System.currentTimeMillis();
    if (pool == null) {
      PoolConfig config = (PoolConfig) second;
      // Each new pool takes the configured entry capacity, and its lifetime is converted from
      // seconds to milliseconds, so 30 becomes 30000.
      pool = new EntryPool(config.maxEntries, config.ttlSeconds * 1000);
      // When the pool limit has been reached, one pool is evicted: strategy 1 removes the oldest
      // created, 2 the least recently used and 3 the one with the fewest accesses.
      if (pools.size() == config.maxPools) {
        int strategy = config.evictionStrategy;
        int strategyIndex = strategy - 1;
        PoolKey targetPoolKey = null;
        // Strategy 0 throws a NullPointerException.
        if (strategy == 0) {
          throw null;
        }
        long targetValue = Long.MAX_VALUE;
        if (strategyIndex == 0) {
          for (Map.Entry entry : (Set<Map.Entry>) pools.entrySet()) {
            if (((EntryPool) entry.getValue()).stats.createdAt < targetValue) {
              targetValue = ((EntryPool) entry.getValue()).stats.createdAt;
              targetPoolKey = (PoolKey) entry.getKey();
            }
          }
          if (targetPoolKey != null) {
            pools.remove(targetPoolKey);
          }
        } else if (strategyIndex == 1) {
          for (Map.Entry entry : (Set<Map.Entry>) pools.entrySet()) {
            if (((EntryPool) entry.getValue()).stats.lastAccessedAt < targetValue) {
              targetValue = ((EntryPool) entry.getValue()).stats.lastAccessedAt;
              targetPoolKey = (PoolKey) entry.getKey();
            }
          }
          if (targetPoolKey != null) {
            pools.remove(targetPoolKey);
          }
        } else if (strategyIndex == 2) {
          int fewestAccesses = Integer.MAX_VALUE;
          for (Map.Entry entry : (Set<Map.Entry>) pools.entrySet()) {
            if (((EntryPool) entry.getValue()).stats.accesses < fewestAccesses) {
              fewestAccesses = ((EntryPool) entry.getValue()).stats.accesses;
              targetPoolKey = (PoolKey) entry.getKey();
            }
          }
          if (targetPoolKey != null) {
            pools.remove(targetPoolKey);
          }
        }
        // The removal counter and flag go up whenever the limit was reached, whether or not a pool
        // was found to remove.
        PoolStats removalStats = (PoolStats) third;
        removalStats.poolsRemoved++;
        removalStats.flags.removed = true;
      }
      pools.put(poolKey, pool);
      PoolStats creationStats = (PoolStats) third;
      creationStats.poolsCreated++;
      creationStats.flags.created = true;
    }

    EntryStats entryStats = pool.stats;
    entryStats.lastAccessedAt = System.currentTimeMillis();
    entryStats.accesses++;
    // Stale entries are pruned before the size check, so expired entries do not take up capacity.
    pool.prune();
    LinkedList entries = pool.entries;
    // When the pool is full, the new entry is not stored, yet entriesAdded below still counts it.
    if (entries.size() != pool.capacity) {
      entries.add(poolEntry);
    }
    PoolStats stats = (PoolStats) third;
    stats.entriesAdded++;
    PoolFlags flags = stats.flags;
    // The flags are copied and then reset, so each reported event shows only what happened during
    // this call.
    PoolFlags flagsSnapshot = flags.clone();
    flags.created = false;
    flags.removed = false;
    RetrievalFlags retrieval = pool.stats.retrieval;
    RetrievalFlags retrievalSnapshot = retrieval.clone();
    retrieval.retrieved = false;
    retrieval.staleCount = 0;

    // The nested protos are built from the inside out: the stats first, then the info, then the
    // event.
    ProtoBuilder eventBuilder = PoolEventProto.newBuilder();
    ProtoBuilder infoBuilder = PoolInfoProto.newBuilder();
    infoBuilder.copyOnWrite();
    ((PoolInfoProto) infoBuilder.instance).markPooled();
    ProtoBuilder statsBuilder = PoolStatsProto.newBuilder();
    boolean created = flagsSnapshot.created;
    statsBuilder.copyOnWrite();
    ((PoolStatsProto) statsBuilder.instance).setPoolCreated(created);
    boolean removed = flagsSnapshot.removed;
    statsBuilder.copyOnWrite();
    ((PoolStatsProto) statsBuilder.instance).setPoolRemoved(removed);
    int staleCount = retrievalSnapshot.staleCount;
    statsBuilder.copyOnWrite();
    ((PoolStatsProto) statsBuilder.instance).setStaleCount(staleCount);
    infoBuilder.copyOnWrite();
    ((PoolInfoProto) infoBuilder.instance).setStats((PoolStatsProto) statsBuilder.build());
    eventBuilder.copyOnWrite();
    ((PoolEventProto) eventBuilder.instance).setPoolInfo((PoolInfoProto) infoBuilder.build());
    PoolEventProto event = (PoolEventProto) eventBuilder.build();
    poolEntry.owner.services().reporter.reportPoolEvent(event);
    logPoolState();
  }

  /** Encodes the point: computes 1/Z by exponentiation, scales X and Y and packs the sign of x. */
  public byte[] computeEncodedKey() {
    long[] inverseZ = new long[10];
    long[] x = new long[10];
    long[] y = new long[10];
    long[] zSquared = new long[10];
    long[] z9 = new long[10];
    long[] z11 = new long[10];
    long[] z2To5 = new long[10];
    long[] z2To10 = new long[10];
    long[] z2To20 = new long[10];
    long[] z2To50 = new long[10];
    long[] z2To100 = new long[10];
    long[] t0 = new long[10];
    long[] t1 = new long[10];
    long[] z = (long[]) this.third;
    // These give z^2, z^4, z^8, z^9 = z^8·z, and z^11 = z^9·z^2.
    FieldElement.square(zSquared, z);
    FieldElement.square(t1, zSquared);
    FieldElement.square(t0, t1);
    FieldElement.multiply(z9, t0, z);
    FieldElement.multiply(z11, z9, zSquared);
    FieldElement.square(t0, z11);
    // z^22 times z^9 gives z^31, which is z^(2^5 − 1).
    FieldElement.multiply(z2To5, t0, z9);
    FieldElement.square(t0, z2To5);
    FieldElement.square(t1, t0);
    FieldElement.square(t0, t1);
    FieldElement.square(t1, t0);
    FieldElement.square(t0, t1);
    // Five squarings turn 2^5 − 1 into 2^10 − 2^5, and multiplying by z2To5 gives 2^10 − 1.
    FieldElement.multiply(z2To10, t0, z2To5);
    FieldElement.square(t0, z2To10);
    FieldElement.square(t1, t0);
    // step stays 2 until the loop that builds 2^250 − 1 uses it.
    int step = 2;
    for (int round = 2; round < 10; round += 2) {
      FieldElement.square(t0, t1);
      FieldElement.square(t1, t0);
    }
    // Two squarings plus four rounds of two make 10, and with z2To10 the result is 2^20 − 1.
    FieldElement.multiply(z2To20, t1, z2To10);
    FieldElement.square(t0, z2To20);
    FieldElement.square(t1, t0);
    for (int round = 2; round < 20; round += 2) {
      FieldElement.square(t0, t1);
      FieldElement.square(t1, t0);
    }
    // Twenty squarings (2 + 9×2) and a multiply by z2To20 leave z^(2^40 − 1) in t0.
    FieldElement.multiply(t0, t1, z2To20);
    FieldElement.square(t1, t0);
    FieldElement.square(t0, t1);
    for (int round = 2; round < 10; round += 2) {
      FieldElement.square(t1, t0);
      FieldElement.square(t0, t1);
    }
    // Ten more squarings and z2To10 give 2^50 − 1.
    FieldElement.multiply(z2To50, t0, z2To10);
    FieldElement.square(t0, z2To50);
    FieldElement.square(t1, t0);
    for (int round = 2; round < 50; round += 2) {
      FieldElement.square(t0, t1);
      FieldElement.square(t1, t0);
    }
    // Fifty squarings (2 + 24×2) and z2To50 give 2^100 − 1.
    FieldElement.multiply(z2To100, t1, z2To50);
    FieldElement.square(t1, z2To100);
    FieldElement.square(t0, t1);
    for (int round = 2; round < 100; round += 2) {
      FieldElement.square(t1, t0);
      FieldElement.square(t0, t1);
    }
    // One hundred squarings (2 + 49×2) and z2To100 leave z^(2^200 − 1) in t1.
    FieldElement.multiply(t1, t0, z2To100);
    FieldElement.square(t0, t1);
    FieldElement.square(t1, t0);
    for (; step < 50; step += 2) {
      FieldElement.square(t0, t1);
      FieldElement.square(t1, t0);
    }
    // The loop runs for step values 2 to 48, which with the first two makes 50 squarings; with
    // z2To50 this gives 2^250 − 1 in t0.
    FieldElement.multiply(t0, t1, z2To50);
    FieldElement.square(t1, t0);
    FieldElement.square(t0, t1);
    FieldElement.square(t1, t0);
    FieldElement.square(t0, t1);
    FieldElement.square(t1, t0);
    // Five squarings give 2^255 − 32, and multiplying by z^11 makes the exponent 2^255 − 21.
    FieldElement.multiply(inverseZ, t1, z11);
    // The affine coordinates come from multiplying X and Y by the inverse.
    FieldElement.multiply(x, (long[]) first, inverseZ);
    FieldElement.multiply(y, (long[]) second, inverseZ);
    byte[] encodedKey = FieldElement.toBytes(y);
    // The lowest bit of x's first byte is XORed into bit 7 of the last byte of y's encoding.
    encodedKey[31] ^= (FieldElement.toBytes(x)[0] & 1) << 7;
    return encodedKey;
  }

  @Override
  public String toString() {
    switch (type) {
      case 15:
        return String.format("<UrlConnectionConfigure url=%s headers=%s>", (String) first, (Map) third);
      default:
        return super.toString();
    }
  }

  /**
   * Needs settings and key material in the first two slots and an optional ID in `third`. Each
   * failed check calls the error helper, and the null after it is returned only if that helper
   * returns.
   */
  public AesEaxKeyValue buildAesEaxKey() {
    AesEaxSettings settings = (AesEaxSettings) first;
    if (settings != null) {
      KeyMaterial keyMaterial = (KeyMaterial) second;
      if (keyMaterial != null) {
        // The key size in the settings must equal the length of the material; for example 16-byte
        // settings with 32 bytes of material give "Key size mismatch".
        if (settings.keySizeBytes == keyMaterial.bytes.data.length) {
          // An ID must be present exactly when the settings require one.
          if (settings.hasIdRequirement() && (Integer) third == null) {
            KeyErrors.raise("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
          }
          if (!((AesEaxSettings) first).hasIdRequirement() && (Integer) third != null) {
            KeyErrors.raise("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
          }
          AesEaxVariant variant = ((AesEaxSettings) first).variant;
          ByteArrayValue outputPrefix;
          // NO_PREFIX gives the empty prefix, CRUNCHY the legacy prefix and TINK the tink prefix,
          // each of the last two built from the ID.
          if (variant == AesEaxVariant.NO_PREFIX) {
            outputPrefix = OutputPrefixes.EMPTY;
          } else if (variant == AesEaxVariant.CRUNCHY) {
            outputPrefix = OutputPrefixes.legacyPrefix((Integer) third);
          } else {
            if (variant != AesEaxVariant.TINK) {
              StateErrors.raise("Unknown AesEaxParameters.Variant: ".concat(String.valueOf(variant)));
              return null;
            }
            outputPrefix = OutputPrefixes.tinkPrefix((Integer) third);
          }
          return new AesEaxKeyValue((AesEaxSettings) first, (KeyMaterial) second, outputPrefix, (Integer) third);
        }
        KeyErrors.raise("Key size mismatch");
        return null;
      }
    }
    KeyErrors.raise("Cannot build without parameters and/or key material");
    return null;
  }

  /**
   * Needs settings and a public point in the first two slots and an optional ID in `third`. The
   * point is checked against the settings' curve before the ID checks run.
   */
  public EcdsaPublicKeyValue buildEcdsaPublicKey() {
    EcdsaSettings settings = (EcdsaSettings) first;
    if (settings != null) {
      ECPoint point = (ECPoint) second;
      if (point != null) {
        CurveChecks.checkPointOnCurve(point, settings.curveType.spec.getCurve());
        if (((EcdsaSettings) first).hasIdRequirement() && (Integer) this.third == null) {
          KeyErrors.raise("Cannot create key without ID requirement with parameters with ID requirement");
          return null;
        }
        if (!((EcdsaSettings) first).hasIdRequirement() && (Integer) this.third != null) {
          KeyErrors.raise("Cannot create key with ID requirement with parameters without ID requirement");
          return null;
        }
        KeyMaterialType variant = ((EcdsaSettings) first).variant;
        ByteArrayValue outputPrefix;
        if (variant == KeyMaterialType.NO_PREFIX) {
          outputPrefix = OutputPrefixes.EMPTY;
        } else if (variant != KeyMaterialType.LEGACY && variant != KeyMaterialType.CRUNCHY) {
          if (variant != KeyMaterialType.TINK) {
            StateErrors.raise("Unknown EcdsaParameters.Variant: ".concat(variant.label));
            return null;
          }
          outputPrefix = OutputPrefixes.tinkPrefix((Integer) this.third);
        } else {
          outputPrefix = OutputPrefixes.legacyPrefix((Integer) this.third);
        }
        return new EcdsaPublicKeyValue((EcdsaSettings) first, (ECPoint) this.second, outputPrefix, (Integer) this.third);
      }
      KeyErrors.raise("Cannot build without public point");
      return null;
    }
    KeyErrors.raise("Cannot build without parameters");
    return null;
  }

  @Override
  public void onMethodCall(MethodInvocation call, MethodResult result) {
    Context activity = (Activity) first;
    String method = call.method;
    if (method.equals("supported")) {
      result.success(Checks.areEqual(activity.getPackageName(), "com.example.app"));
      return;
    }
    if (method.equals("pay")) {
      if (!Checks.areEqual(activity.getPackageName(), "com.example.app")) {
        result.error("unsupported", "WeChat Pay is registered for another package", null);
        return;
      }
      // Seven arguments are required. A missing argument becomes "", so the blank check below
      // catches it along with empty and whitespace-only values.
      Iterable keys = Arrays.asList(new String[]{"appId", "partnerId", "prepayId", "packageValue", "nonceStr",
          "timeStamp", "sign"});
      // The Kotlin capacity for seven entries is below 16, so the map is made with capacity 16.
      int capacity = MapsKt.mapCapacity(CollectionSizes.sizeOrDefault(keys));
      LinkedHashMap arguments = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      for (Object key : keys) {
        String value = (String) call.argument((String) key);
        if (value == null) {
          value = "";
        }
        arguments.put(key, value);
      }
      Collection values = arguments.values();
      // With seven keys the collection is never empty, so every value is checked.
      if (values == null || !values.isEmpty()) {
        for (Object value : values) {
          if (StringsKt.isBlank((String) value)) {
            result.error("bad_arguments",
                "appId, partnerId, prepayId, packageValue, nonceStr, timeStamp and sign are required",
                null);
            return;
          }
        }
      }
      // An order whose appId differs from the configured one is refused before the SDK is started.
      if (!Checks.areEqual(arguments.get("appId"), "YOUR_WECHAT_APP_ID")) {
        result.error("app_mismatch", "The order was made for another WeChat application", null);
        return;
      }
      IWXAPI api;
      try {
        // The API object is made and registered once, then cached in `third` and reused by later
        // calls.
        api = (IWXAPI) this.third;
        if (api == null) {
          api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
          api.registerApp("YOUR_WECHAT_APP_ID");
          this.third = api;
        }
      } catch (Exception e) {
        result.error("pay_failed", "The WeChat SDK did not start", null);
        return;
      }
      if (!api.isWXAppInstalled()) {
        result.error("not_installed", "WeChat is not installed", null);
        return;
      }
      PayReq request = new PayReq();
      request.appId = (String) MapsKt.getValue(arguments, "appId");
      request.partnerId = (String) MapsKt.getValue(arguments, "partnerId");
      request.prepayId = (String) MapsKt.getValue(arguments, "prepayId");
      request.packageValue = (String) MapsKt.getValue(arguments, "packageValue");
      request.nonceStr = (String) MapsKt.getValue(arguments, "nonceStr");
      request.timeStamp = (String) MapsKt.getValue(arguments, "timeStamp");
      request.sign = (String) MapsKt.getValue(arguments, "sign");
      // Only one payment can wait for WeChat's answer; an older one is answered with -2.
      MethodResult previous = pendingResult;
      if (previous != null) {
        pendingResult = null;
        previous.success(-2);
      }
      pendingResult = result;
      boolean sent = false;
      // An exception from sendReq counts as not sent.
      try {
        sent = api.sendReq(request);
      } catch (Exception e) {
        // Treated as not sent.
      }
      // The error is sent only while pendingResult still refers to this call, so a call that was
      // cleared or replaced in the meantime is not answered twice.
      if (!sent && pendingResult == result) {
        pendingResult = null;
        result.error("pay_failed", "WeChat did not open", null);
      }
      return;
    }
    result.notImplemented();
  }

  /**
   * Logs a text picture of all pools, only when the pool logging flag is on.
   */
  public void logPoolState() {
    ConfigFlag poolLogging = ConfigFlags.poolLogging;
    if ((Boolean) AdConfig.instance.flags.get(poolLogging)) {
      StringBuilder builder = new StringBuilder();
      PoolConfig config = (PoolConfig) second;
      builder.append(config.name);
      builder.append(" PoolCollection");
      PoolStats stats = (PoolStats) third;
      // The header lists the five counters kept in the shared stats.
      builder.append("\n\tPool does not exist: " + stats.poolMissing + "\n\tNew pools created: " + stats.poolsCreated
          + "\n\tPools removed: " + stats.poolsRemoved + "\n\tEntries added: " + stats.entriesAdded
          + "\n\tNo entries retrieved: " + stats.noEntriesRetrieved + "\n");
      int i = 0;
      for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) first).entrySet()) {
        i++;
        builder.append(i);
        builder.append(". ");
        builder.append(entry.getValue());
        builder.append("#");
        builder.append(((PoolKey) entry.getKey()).hashCode());
        builder.append("    ");
        // Prints [O] once for each live entry. prune runs on every loop pass, so entries that
        // expire while the line is built are not counted.
        int used = 0;
        while (true) {
          EntryPool current = (EntryPool) entry.getValue();
          current.prune();
          if (used >= current.entries.size()) {
            break;
          }
          builder.append("[O]");
          used++;
        }
        EntryPool pool = (EntryPool) entry.getValue();
        pool.prune();
        // Free slots up to maxEntries are shown as [ ]; for example maxEntries 3 with one live
        // entry prints "[O][ ][ ]".
        for (int size = pool.entries.size(); size < config.maxEntries; size++) {
          builder.append("[ ]");
        }
        builder.append("\n");
        EntryStats entryStats = ((EntryPool) entry.getValue()).stats;
        builder.append("Created: " + entryStats.createdAt + " Last accessed: " + entryStats.lastAccessedAt
            + " Accesses: " + entryStats.accesses
            + "\nEntries retrieved: Valid: " + entryStats.validRetrievals + " Stale: " + entryStats.staleRetrievals);
        builder.append("\n");
      }
      // Pool slots not in use are still numbered up to maxPools, one empty line each.
      while (i < config.maxPools) {
        i++;
        builder.append(i);
        builder.append(".\n");
      }
      String text = builder.toString();
      int level = AdLog.level;
      AdLog.print(text);
    }
  }

  /**
   * A missing URL fails at once with LoadFailure(1). Otherwise the primary loader runs with
   * ExecutionException unwrapped, its response is parsed and passed through the parser, and any
   * LoadFailure in the chain hands over to the fallback loader. Every stage runs on the executor
   * in `first`.
   */
  public FluentResult loadWithFallback(AdRequestInfo request, AdLoader primary, AdLoader fallback,
      ResponseParser parser) {
    ListeningExecutor executor = (ListeningExecutor) first;
    String url = request.url;
    UrlChecks urlChecks = AdServices.instance.urlChecks;
    return FutureChains.catching(FutureChains.transform(FutureChains.transform(FluentResult.from(UrlChecks.isMissing(url)
            ? FutureChains.immediateFailed(new LoadFailure(1))
            : FutureChains.catching(primary.load(request), ExecutionException.class, ResponseTransforms.unwrapExecution, executor)),
            ResponseTransforms.parseResponse, executor), parser, executor), LoadFailure.class,
        new FallbackLoader(this, fallback, request, parser, 4), executor);
  }

  /**
   * Sets the type and all three slots directly.
   */
  public AppBridge(int type, Object first, Object second, Object third) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Sets only the type; the slots stay null until the caller fills them.
   */
  public AppBridge(int type, boolean unused) {
    this.type = type;
  }

  public AppBridge(Context context, AdSettings settings, SignalStore store, DataRecord record) {
    type = 23;
    this.second = context;
    this.third = settings;
    first = store;
  }

  /**
   * Takes the slots in the order third, first, second, with the type after them.
   */
  public AppBridge(Object third, Object first, Object second, int type, boolean unused) {
    this.type = type;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  public AppBridge(QueryInfo info, QueryRequest request, QueryCallback callback) {
    type = 21;
    this.second = info;
    this.third = request;
    first = callback;
  }

  public AppBridge(KeyTemplateProto template, ByteArrayValue typeUrl, OutputPrefix prefix) {
    type = 0;
    this.second = template;
    first = typeUrl;
    this.third = prefix;
  }

  /**
   * Sets the type and leaves all three slots null.
   */
  public AppBridge(int type, byte unused) {
    this.type = type;
    first = null;
    second = null;
    third = null;
  }

  /**
   * The runner and preferences are stored before the task that receives this bridge is submitted.
   * `first` holds that task's future.
   */
  public AppBridge(Context context, Executor executor, PreferenceSource preferences, TaskRunner runner) {
    type = 17;
    this.second = runner;
    this.third = preferences;
    first = FutureChains.submit(new ContextTask(5, context, this), executor);
  }

  /**
   * Starts the track format used by init and writeSample, with an MPEG-TS container and the given
   * sample type.
   */
  public AppBridge(String sampleMimeType) {
    type = 16;
    TrackFormatBuilder builder = new TrackFormatBuilder();
    builder.setContainerMimeType("video/mp2t");
    builder.setSampleMimeType(sampleMimeType);
    first = new TrackFormat(builder);
  }

  /**
   * Sets up an empty pool map with the configuration and new counters, for storeEntry and
   * logPoolState.
   */
  public AppBridge(PoolConfig config) {
    type = 25;
    first = new ConcurrentHashMap<>(config.maxEntries);
    this.second = config;
    third = new PoolStats();
  }

  /**
   * Stores the URL, body and headers that toString prints.
   */
  public AppBridge(byte[] body, Map headers, String url) {
    type = 15;
    first = url;
    this.second = body;
    this.third = headers;
  }

  /**
   * Makes new zero arrays through the type 27 constructor and then writes the converted point into
   * them.
   */
  public AppBridge(DataRecord point) {
    this(27);
    toProjective(point, this);
  }

  /**
   * Arrays.copyOf gives new arrays, so changes to this point do not touch `other`.
   */
  public AppBridge(AppBridge other) {
    type = 27;
    first = Arrays.copyOf((long[]) other.first, 10);
    second = Arrays.copyOf((long[]) other.second, 10);
    third = Arrays.copyOf((long[]) other.third, 10);
  }

  /**
   * The handler is bound to the main looper, so work posted to it runs on the UI thread.
   */
  public AppBridge(MainActivity activity) {
    type = 14;
    first = activity;
    this.second = new Handler(Looper.getMainLooper());
  }

  /**
   * Uses the standard codec for the channel that registerListener configures.
   */
  public AppBridge(MessageBus messageBus, String channelName) {
    this(5, messageBus, channelName, Codecs.standard);
  }

  /**
   * The context task is made without a reference back to this bridge.
   */
  public AppBridge(Context context) {
    type = 13;
    ContextTask job = new ContextTask(5, context, null);
    first = context;
    second = job;
  }

  /**
   * Sets up the inbox layout that storeMoveRequest writes: payload.json and bundle.zip inside
   * move-inbox.
   */
  public AppBridge(File directory) {
    type = 9;
    File inbox = new File(directory, "move-inbox");
    first = inbox;
    second = new File(inbox, "payload.json");
    third = new File(inbox, "bundle.zip");
  }

  /**
   * Sets up the two responders that handleKeyEvent sends events to, and the set that
   * redispatchKeyEvent uses to spot its own events.
   */
  public AppBridge(KeyboardViewDelegate delegate) {
    type = 8;
    second = new HashSet<>();
    this.third = delegate;
    EngineView host;
    first = new KeyResponder[] {
      new EmbedderKeyResponder((host = (EngineView) delegate).getBinaryMessenger()),
      new ChannelKeyResponder(new KeyEventMessenger(host.getBinaryMessenger()))
    };
    // This bridge becomes the handler of the keyboard state channel.
    new KeyboardStateChannel(host.getBinaryMessenger()).handler = this;
  }

  /**
   * Adds a silence skipper and a speed changer after the caller's stages. For example two stages
   * give an array of four, with the skipper at index 2 and the changer at index 3.
   */
  public AppBridge(AudioStage[] stages) {
    type = 4;
    SilenceSkipper silenceSkipper = new SilenceSkipper();
    SpeedChanger speedChanger = new SpeedChanger();
    // A speed and pitch of 1.0 leave the audio unchanged, and all formats stay NOT_SET until they
    // are configured.
    speedChanger.speed = 1.0F;
    speedChanger.pitch = 1.0F;
    AudioFormatInfo notSet = AudioFormatInfo.NOT_SET;
    speedChanger.pendingInputFormat = notSet;
    speedChanger.pendingOutputFormat = notSet;
    speedChanger.inputFormat = notSet;
    speedChanger.outputFormat = notSet;
    speedChanger.outputBuffer = speedChanger.buffer = AudioStage.EMPTY_BUFFER;
    speedChanger.pendingOutputSampleRate = -1;
    AudioStage[] allStages = new AudioStage[stages.length + 2];
    first = allStages;
    System.arraycopy(stages, 0, allStages, 0, stages.length);
    second = silenceSkipper;
    third = speedChanger;
    allStages[stages.length] = silenceSkipper;
    allStages[stages.length + 1] = speedChanger;
  }

  public AppBridge(AudioTrackHolder holder) {
    type = 2;
    this.third = holder;
    Handler handler = (Handler) (first = HandlerFactory.create(null));
    StreamEventHandler callback = new StreamEventHandler(0, this);
    second = callback;
    // Stream events from the audio track reach the callback through the handler created above.
    holder.audioTrack.registerStreamEventCallback(new HandlerExecutor(0, handler), callback);
  }

  /**
   * The line reader role: pushed-back lines are read before the reader is, as hasNextLine does.
   */
  public AppBridge(ArrayDeque pushedBackLines, BufferedReader reader) {
    type = 7;
    this.second = pushedBackLines;
    first = reader;
  }
}
