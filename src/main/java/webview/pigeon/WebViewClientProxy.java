package webview.pigeon;

import android.webkit.WebViewClient;

/** The WebViewClient that webview_flutter installs: it holds the shouldOverrideUrlLoading answer Dart set. */
public class WebViewClientProxy extends WebViewClient {
    /**
     * Starts false, the Java default, until Dart sets it.
     */
    public boolean returnValueForShouldOverrideUrlLoading;
}
