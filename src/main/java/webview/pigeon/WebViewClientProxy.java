package webview.pigeon;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The WebViewClient that webview_flutter installs: answers shouldOverrideUrlLoading with the value Dart set. */
public class WebViewClientProxy extends WebViewClient {
    public static int flags;
    public boolean returnValueForShouldOverrideUrlLoading;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return returnValueForShouldOverrideUrlLoading;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return returnValueForShouldOverrideUrlLoading;
    }
}
