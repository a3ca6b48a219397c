/*
 * isSupported asks FeatureCheck again on every call, matching internalName exactly against the
 * WebView provider's list; nothing is cached.
 */
package unnamed;

/**
 * androidx.webkit's ApiFeature: a WebView feature found by its internal name in the WebView APK's
 * feature list.
 */
public class FeatureFlag {
    public final String internalName;

    public FeatureFlag(String name, String internalName, int kind) {
        this.internalName = internalName;
    }

    public boolean isSupported() {
        return FeatureCheck.hasFeature(internalName);
    }
}
