package unnamed;

/** webview_flutter's Pigeon API of WebViewClient. */
public final class vo0 {
    public final tz a;

    public vo0(tz a) {
        this.a = a;
    }
}
