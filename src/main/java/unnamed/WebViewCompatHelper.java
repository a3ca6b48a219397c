/*
 * Reads the loaded WebView package by reflection and holds one weak-keyed map for the process.
 */
package unnamed;

import android.content.pm.PackageInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

/** androidx.webkit's WebViewCompat, as far as the loaded WebView package. */
public final class WebViewCompatHelper {
    /**
     * Weak keys let an entry vanish once nothing else references its key.
     */
    public static final WeakHashMap cache = new WeakHashMap();

    /** The WebView package that this process loaded, read from the framework before API 26. */
    public static PackageInfo loadWebViewPackage() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        // Invoked with null because the method is static.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
