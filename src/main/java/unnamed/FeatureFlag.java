package unnamed;

/**
 * androidx.webkit's ApiFeature: a WebView feature by its public and internal names. Kind 2 has no
 * framework API, so only the WebView APK can support it.
 */
public class FeatureFlag {
    public final String name;
    public final String internalName;
    public final int kind;

    public FeatureFlag(String name, String internalName, int kind) {
        this.name = name;
        this.internalName = internalName;
        this.kind = kind;
    }

    public boolean isSupported() {
        return FeatureCheck.hasFeature(internalName);
    }
}
