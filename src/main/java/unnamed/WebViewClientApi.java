/*
 * Keeps the PigeonRegistrar it is given and defines no calls of its own.
 */
package unnamed;

/** webview_flutter's Pigeon API of WebViewClient. */
public final class WebViewClientApi {
    public final PigeonRegistrar registrar;

    public WebViewClientApi(PigeonRegistrar registrar) {
        this.registrar = registrar;
    }
}
