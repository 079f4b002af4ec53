// Stand-in for media3's CustomSpanBundler: a span's range, flags, type and parameters as a Bundle.
package cues;

import android.os.Bundle;
import android.text.Spanned;

/**
 * Bundles a span under readable keys; media3 encodes its keys as radix strings.
 */
public final class CustomSpanBundler {
    public static final String START = "start";
    public static final String END = "end";
    public static final String FLAGS = "flags";
    public static final String TYPE = "type";
    public static final String PARAMS = "params";

    public static Bundle toBundle(Spanned text, Object span, int type, Bundle params) {
        Bundle bundle = new Bundle();
        bundle.putInt(START, text.getSpanStart(span));
        bundle.putInt(END, text.getSpanEnd(span));
        bundle.putInt(FLAGS, text.getSpanFlags(span));
        bundle.putInt(TYPE, type);
        if (params != null) {
            bundle.putBundle(PARAMS, params);
        }
        return bundle;
    }
}
