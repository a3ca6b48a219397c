/*
 * Immutable options that UrlLauncherPlugin builds from a call's arguments; built there, headers is
 * an empty map when the call has none.
 */
package unnamed;

import java.util.Map;

/** How the in-app web view opens a url: JavaScript, DOM storage and the request headers. */
public final class WebViewSettings {
    public final boolean enableJavaScript;
    public final boolean enableDomStorage;
    public final Map headers;

    public WebViewSettings(boolean enableJavaScript, boolean enableDomStorage, Map headers) {
        this.enableJavaScript = enableJavaScript;
        this.enableDomStorage = enableDomStorage;
        this.headers = headers;
    }
}
