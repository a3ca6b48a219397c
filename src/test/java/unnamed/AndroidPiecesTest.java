/*
 * Robolectric tests for framework-level pieces driven through wrappers and numbered BackgroundTask
 * variants. They cover action mode handling on a window decor action bar, fragment transition and
 * animator effect tasks, emoji font loading with and without a provider, WebView feature checks
 * and client callbacks sent over a messenger, versioned parcel field lookup, a query-logging
 * cursor factory, and dispatch executors and task runners. Several steps install process-wide
 * state, such as WebViewGlue.provider or shadow package manager entries; the provider is restored
 * in a finally block.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.*;
import android.net.Uri;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.webkit.*;
import android.widget.FrameLayout;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.app.SharedElementCallback;
import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AndroidPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void actionModeDrivesTheContextViewAndFinishesOnce() {
        List<String> calls = new ArrayList<>();
        ActionBarContextView view = new ActionBarContextView(context);
        WindowDecorActionBar bar = new WindowDecorActionBar(context, new ActionBarOverlay(context), view);
        // This flag is expected to be copied onto the overlay layout once the mode finishes.
        bar.hideOnContentScroll = true;
        ActionModeCallback app = new ActionModeCallback() {
            public boolean onActionItemClicked(ActionMode mode, android.view.MenuItem item) { calls.add("click " + item.getItemId()); return true; }
            public void onDestroyActionMode(ActionMode mode) { calls.add("destroy"); }
            public boolean onPrepareActionMode(ActionMode mode, MenuBuilder menu) { calls.add("prepare held=" + menu.preventDispatchingItemsChanged); return true; }
        };
        ActionModeWrapper mode = new ActionModeWrapper(bar, context, new ActionModeCallbackWrapper(app));
        bar.actionMode = mode;
        View custom = new View(context);
        mode.setTitle("Title");
        mode.setSubtitle("Sub");
        mode.setTitleOptional(true);
        mode.setCustomView(custom);
        // The title is read back from the wrapper but the subtitle from the context view, which
        // shows that setSubtitle reaches the view.
        assertEquals("Title|Sub", mode.getTitle() + "|" + view.getSubtitle());
        assertTrue(mode.isTitleOptional() && mode.titleOptionalHint);
        assertSame(custom, mode.getCustomView());
        // invalidate holds item-change dispatch while onPrepareActionMode runs, so the callback
        // sees held=true, and releases it afterwards.
        mode.invalidate();
        assertFalse(mode.getMenu().preventDispatchingItemsChanged);
        assertTrue(mode.onMenuItemSelected(mode.getMenu(), new RoboMenuItem(7)));
        mode.finish();
        // The second finish has no effect: destroy is recorded once, and the bar's actionMode is
        // already null.
        mode.finish();
        assertEquals(Arrays.asList("prepare held=true", "click 7", "destroy"), calls);
        assertNull(bar.actionMode);
        assertTrue(bar.overlayLayout.hideOnContentScroll);

        // While the bar is being hidden, the destroy callback is handed to the bar for later.
        ActionModeWrapper deferred = new ActionModeWrapper(bar, context, new ActionModeCallbackWrapper(app));
        ActionModeCallbackWrapper callback = deferred.callback;
        bar.actionMode = deferred;
        // With deferModeDestroy set, finish stores the mode and its callback on the bar instead of
        // calling destroy, so calls stays at three.
        bar.deferModeDestroy = true;
        deferred.finish();
        assertTrue(bar.deferredDestroyActionMode == deferred && bar.deferredModeDestroyCallback == callback && calls.size() == 3);
    }

    @Test
    public void fragmentAndEmojiTasks() {
        List<String> calls = new ArrayList<>();
        Fragment first = new Fragment() { public SharedElementCallback getEnterTransitionCallback() { calls.add("first"); return null; } };
        Fragment second = new Fragment() { public SharedElementCallback getEnterTransitionCallback() { calls.add("second"); return null; } };
        // Variant 6 asks one operation's fragment for its enter transition callback. The
        // TransitionInfo flag picks which one: true gives second and false gives first.
        new BackgroundTask(6, new SpecialEffectsOperation(first), new SpecialEffectsOperation(second), new TransitionInfo(true)).run();
        new BackgroundTask(6, new SpecialEffectsOperation(first), new SpecialEffectsOperation(second), new TransitionInfo(false)).run();
        assertEquals(Arrays.asList("second", "first"), calls);

        SpecialEffectsOperation operation = new SpecialEffectsOperation(first);
        AnimatorEffect one = new AnimatorEffect(new AnimatorEffect.Info(operation));
        AnimatorEffect two = new AnimatorEffect(new AnimatorEffect.Info(operation));
        operation.effects.addAll(Arrays.asList(one, two));
        // Variant 5 runs one effect. The operation completes only when every effect in its list
        // has run, so after one of two it is still incomplete.
        new BackgroundTask(5, new FrameLayout(context), new View(context), one).run();
        assertFalse(operation.complete);
        new BackgroundTask(5, new FrameLayout(context), new View(context), two).run();
        assertTrue(operation.complete);

        // No emoji font provider is installed: the loader fails and the executor is shut down.
        Throwable[] failure = new Throwable[1];
        // A one-thread pool is handed to the loader, and the task is expected to shut it down
        // after reporting.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new BackgroundTask(7, new BackgroundDefaultLoader(context), new MetadataRepoLoaderCallback() {
            public void onLoaded(Object font) { fail(); }
            public void onFailed(Throwable t) { failure[0] = t; }
        }, executor).run();
        assertEquals("EmojiCompat font provider not available on this device.", failure[0].getMessage());
        assertTrue(executor.isShutdown());
    }

    /** A system emoji font provider: one font, served from a file. */
    public static class EmojiFontProvider extends ContentProvider {
        /**
         * Set by the test before any query. openFile serves this file read-only for every uri.
         */
        static File font;
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Every query returns the same single row with _id 1, whatever the arguments.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id"});
            cursor.addRow(new Object[] {1});
            return cursor;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void emojiFontLoaderFetchesTheProvidersFont() throws Exception {
        EmojiFontProvider.font = File.createTempFile("emoji", ".ttf");
        kotlin.io.FilesKt.writeBytes(EmojiFontProvider.font, new byte[64]);
        PackageInfo fonts = new PackageInfo();
        fonts.packageName = "fonts.test";
        // The package is flagged as a system app and given one signature. Its provider is
        // registered with the LOAD_EMOJI_FONT intent filter, which lets it be found as an emoji
        // font provider.
        fonts.signatures = new Signature[] {new Signature(new byte[] {1})};
        fonts.applicationInfo = new ApplicationInfo();
        fonts.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        ProviderInfo provider = new ProviderInfo();
        provider.authority = provider.packageName = "fonts.test";
        provider.name = EmojiFontProvider.class.getName();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.installPackage(fonts);
        packages.addOrUpdateProvider(provider);
        packages.addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name),
            new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        Robolectric.setupContentProvider(EmojiFontProvider.class, "fonts.test");

        Object[] loaded = new Object[2];
        // awaitTermination can only succeed because the task shuts this executor down once it has
        // reported.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new BackgroundTask(7, new BackgroundDefaultLoader(context), new MetadataRepoLoaderCallback() {
            public void onLoaded(Object font) { loaded[0] = font; }
            public void onFailed(Throwable t) { loaded[1] = t; }
        }, executor).run();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        // The font is fetched and opened; Robolectric then fails to close its file (README), so
        // buildTypeface answers null.
        assertNull(loaded[0]);
        assertEquals("Unable to open file.", ((Throwable) loaded[1]).getMessage());
    }

    @Test
    public void webViewFeaturesConverterAndClientCallbacks() throws Exception {
        WebViewGlue.Factory incompatible = WebViewGlue.provider;
        // With the provider in place before the swap, no feature is supported.
        assertFalse(new WebViewFeatureCheck("A", "A", 0).isSupported());
        InvocationHandler converter = (proxy, method, args) -> null;
        boolean[] multiProcess = {true};
        // The replacement factory reports three feature names, a statics object whose
        // multi-process answer the test can flip, and the converter.
        WebViewGlue.provider = new WebViewGlue.Factory() {
            public String[] getWebViewFeatures() { return new String[] {"A", "MULTI_PROCESS", "MULTI_PROFILE"}; }
            public WebViewGlue.Statics getStatics() { return () -> multiProcess[0]; }
            public InvocationHandler getWebkitToCompatConverter() { return converter; }
        };
        try {
            PackageInfo webView = new PackageInfo();
            // Trace: version 636699999 is refused and 636700000 is accepted, so feature A is
            // reported only from the second value on.
            webView.setLongVersionCode(636699999L);
            ShadowWebView.setCurrentWebViewPackage(webView);
            assertFalse(new WebViewFeatureCheck("A", "A", 0).isSupported());
            webView.setLongVersionCode(636700000L);
            assertTrue(new WebViewFeatureCheck("A", "A", 0).isSupported());
            // With the third argument 1, the result also follows the statics' multi-process
            // answer, so flipping it to false fails the check. With 2 it is ignored. Changing the
            // second name to B fails the check even with 2.
            assertTrue(new WebViewFeatureCheck("A", "A", 1).isSupported());
            multiProcess[0] = false;
            assertFalse(new WebViewFeatureCheck("A", "A", 1).isSupported());
            assertTrue(new WebViewFeatureCheck("A", "A", 2).isSupported());
            assertFalse(new WebViewFeatureCheck("A", "B", 2).isSupported());
            // The converter returned by the factory ends up cached in ConverterHolder.
            assertSame(converter, ConverterHolder.cache.value);
        } finally {
            // Restores the saved provider so later steps and tests do not see the test factory.
            WebViewGlue.provider = incompatible;
        }

        EngineMessenger messenger = new EngineMessenger();
        InstanceManager instances = new InstanceManager();
        WebViewClientHost client = new WebViewClientHost(new WebViewClientApi(new PigeonRegistrar(messenger, instances)));
        WebView webView = new WebView(context);
        ClientCertRequest request = new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public java.security.Principal[] getPrincipals() { return null; }
            public String getHost() { return "127.0.0.1"; }
            public int getPort() { return 0; }
            public void proceed(java.security.PrivateKey key, java.security.cert.X509Certificate[] chain) {}
            public void ignore() {}
            public void cancel() {}
        };
        String channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest";
        // Variant 16 sends the client certificate request only once the client has an identifier
        // in the instance manager. Before that, nothing appears on the channel.
        new BackgroundTask(16, client, webView, request).run();
        assertTrue(messenger.sentTo(channel).isEmpty());
        instances.identifiers.put(client, 1L);
        new BackgroundTask(16, client, webView, request).run();
        // The message arguments are the client, the web view and the request, in that order.
        assertEquals(Arrays.asList(client, webView, request), messenger.sentTo(channel).get(0));
        Object loading = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {WebResourceRequest.class}, (p, m, a) -> null);
        // Variant 99 with a WebResourceRequest proxy sends exactly one requestLoading message.
        new BackgroundTask(99, client, webView, loading).run();
        assertEquals(1, messenger.sentTo("dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading").size());
    }

    @Test
    public void versionedParcelFindsFieldsByIdInOrder() {
        Parcel parcel = Parcel.obtain();
        ParcelVersionedParcel writer = new ParcelVersionedParcel(parcel);
        // Each setOutputField writes the id that precedes the value written next. The final call
        // closes field 2 without starting a value.
        writer.setOutputField(1);
        parcel.writeInt(11);
        writer.setOutputField(2);
        parcel.writeString("two");
        writer.setOutputField(3);
        parcel.setDataPosition(0);
        ParcelVersionedParcel reader = new ParcelVersionedParcel(parcel);
        // readField scans forward to id 2, and the value is then read straight from the parcel.
        assertTrue(reader.readField(2));
        assertEquals("two", parcel.readString());
        // Fields are read in id order: an earlier id is not found once a later one was passed.
        assertFalse(reader.readField(1));
        // The sub-parcel starts at the current parcel position and shares the parent's write
        // cache.
        ParcelVersionedParcel nested = reader.createSubParcel();
        assertTrue(nested.startPosition == parcel.dataPosition() && nested.writeCache == reader.writeCache);
        parcel.setDataPosition(0);
        ParcelVersionedParcel again = new ParcelVersionedParcel(parcel);
        // A fresh reader from position 0 can still find id 1 and read its int.
        assertTrue(again.readField(1));
        assertEquals(11, parcel.readInt());
        parcel.recycle();
    }

    @Test
    public void queryLogExecutorsAndRunners() throws Exception {
        List<String> queries = new ArrayList<>();
        // Only the SELECT creates a cursor through this factory, so it is the only statement
        // logged, and the CREATE and INSERT do not appear.
        SQLiteDatabase db = SQLiteDatabase.create(new QueryLogCursorFactory(event -> queries.add(event.query.toString())));
        db.execSQL("CREATE TABLE books(title TEXT)");
        db.execSQL("INSERT INTO books VALUES (?)", new Object[] {"Dune"});
        Cursor cursor = db.rawQuery("SELECT title FROM books WHERE title = ?", new String[] {"Dune"});
        assertTrue(cursor instanceof SQLiteCursor && cursor.moveToFirst());
        assertEquals("Dune", cursor.getString(0));
        cursor.close();
        db.close();
        assertEquals(Arrays.asList("SQLiteQuery: SELECT title FROM books WHERE title = ?"), queries);

        List<String> ran = new ArrayList<>();
        // Mode 1 drops the task. Mode 2 runs it on the calling thread, so ran.get(0) is this
        // thread's name. Mode 0 hands it to a thread whose name starts with arch_disk_io_.
        new DispatchExecutor(1).execute(() -> ran.add("dropped"));
        new DispatchExecutor(2).execute(() -> ran.add(Thread.currentThread().getName()));
        CountDownLatch done = new CountDownLatch(1);
        new DispatchExecutor(0).execute(() -> { ran.add(Thread.currentThread().getName()); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Thread.currentThread().getName(), ran.get(0));
        assertTrue(ran.get(1).startsWith("arch_disk_io_"));

        List<Runnable> posted = new ArrayList<>();
        List<String> processed = new ArrayList<>();
        PendingWork work = new PendingWork(posted::add) {
            public void process() { processed.add("p"); }
        };
        // With 0 the runner posts the work instead of processing it. Running the posted runnable
        // processes it once, and with 5 the runner processes it directly, making two.
        new TaskRunner(work, 0).run();
        assertTrue(processed.isEmpty());
        posted.get(0).run();
        new TaskRunner(work, 5).run();
        assertEquals(2, processed.size());
    }
}
