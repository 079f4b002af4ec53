package app.bridge;

import androidx.webkit.WebViewFeature;

/** Answers webview_flutter's isFeatureSupported call: whether this device's WebView has the named feature. */
public final class StringResolver {
    private StringResolver() {}

    public static Object resolve(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }
}
