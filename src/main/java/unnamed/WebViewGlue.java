/*
 * Keeps a replaceable provider factory for the WebView glue. Until something assigns provider,
 * feature lookups get an empty list and every other call throws the exception that incompatible()
 * builds.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;

/**
 * androidx.webkit's link to the WebView APK's support-library glue. No WebView APK ships that glue
 * here, so provider starts as the answer for an incompatible APK; an installed glue replaces it.
 */
public final class WebViewGlue {
    /**
     * Static and non-final, so one assignment switches every later caller to the installed glue at
     * once.
     */
    public static Factory provider = new Factory() {
        @Override
        public String[] getWebViewFeatures() {
            // Reports no features at all.
            return new String[0];
        }

        @Override
        public Statics getStatics() {
            // incompatible() builds and returns the exception, so writing throw here lets the
            // method end without a return value.
            throw incompatible();
        }

        @Override
        public InvocationHandler getWebkitToCompatConverter() {
            throw incompatible();
        }
    };

    static UnsupportedOperationException incompatible() {
        return new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    /** The glue's provider factory, as WebViewProviderFactoryBoundaryInterface. */
    public interface Factory {
        String[] getWebViewFeatures();

        Statics getStatics();

        InvocationHandler getWebkitToCompatConverter();
    }

    /** The glue's process-wide calls. */
    public interface Statics {
        boolean isMultiProcessEnabled();
    }
}
