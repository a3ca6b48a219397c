/*
 * Holds the multi-process FeatureFlag and builds, without throwing it, the exception for calls
 * that neither the framework nor the WebView APK supports.
 */
package unnamed;

/** androidx.webkit's WebViewFeatureInternal, as far as multi-process. */
public final class WebViewSupport {
    public static final FeatureFlag FEATURE = new FeatureFlag("MULTI_PROCESS", "MULTI_PROCESS", 2);

    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
