package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * url_launcher stand-in: its in-app browser, showing the intent's url in a WebView with the
 * intent's JavaScript and DOM storage settings and headers.
 */
public final class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Unlike url_launcher's, it neither heeds the close broadcast nor makes Back go back in
        // page history.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(intent.getBooleanExtra("enableJavaScript", false));
        webView.getSettings().setDomStorageEnabled(intent.getBooleanExtra("enableDomStorage", false));
        Map<String, String> headers = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("com.android.browser.headers");
        if (bundle != null) for (String key : bundle.keySet()) headers.put(key, bundle.getString(key));
        webView.loadUrl(intent.getStringExtra("url"), headers);
        setContentView(webView);
    }
}
