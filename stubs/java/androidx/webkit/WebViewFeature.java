// Stand-in for androidx.webkit's feature check: this host's WebView offers none of the support-library features.
package androidx.webkit;

import java.util.Collections;
import java.util.Set;

public final class WebViewFeature {
    /** The features the WebView provider of this host supports (Robolectric's has no support-library boundary). */
    static final Set<String> SUPPORTED = Collections.emptySet();

    public static boolean isFeatureSupported(String feature) {
        // Always false; androidx.webkit asks the WebView provider.
        return SUPPORTED.contains(feature);
    }
}
