/*
 * Stores the WebViewClientApi it is given and adds no behaviour of its own.
 */
package unnamed;

/** webview_flutter's WebViewClient host side: its calls go to Dart through api. */
public final class WebViewClientHost {
    public final WebViewClientApi api;

    public WebViewClientHost(WebViewClientApi api) {
        this.api = api;
    }
}
