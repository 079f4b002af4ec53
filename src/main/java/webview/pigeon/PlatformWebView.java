package webview.pigeon;

import android.content.Context;
import android.webkit.WebView;

/** The WebView the plugin shows as a platform view; destroy() is the WebView's own. */
public class PlatformWebView extends WebView {
    /**
     * Only the plain Context constructor is offered; no attribute set is taken.
     */
    public PlatformWebView(Context context) {
        super(context);
    }
}
