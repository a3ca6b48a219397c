/*
 * Tests whether a feature name appears, by exact string match, in the WebView provider's feature
 * list.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureCheck {
    /** Whether the WebView APK lists the feature. */
    public static boolean hasFeature(String feature) {
        return Arrays.asList(WebViewGlue.provider.getWebViewFeatures()).contains(feature);
    }
}
