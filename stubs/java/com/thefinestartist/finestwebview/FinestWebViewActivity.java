// Stand-in for FinestWebView's screen (not served): shows the URL given by FinestWebView.Builder.show in a WebView.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class FinestWebViewActivity extends Activity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("javaScript", true));
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
