package unnamed;

/** webview_flutter's WebViewClient host side: its calls go to Dart through api. */
public final class pa2 {
    public final vo0 a;

    public pa2(vo0 a) {
        this.a = a;
    }
}
