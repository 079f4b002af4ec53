// Stand-in for Kotlin's StringsKt under a hand-given name: trim, indexOf and isBlank.
package text;

import kotlin.text.StringsKt;

public final class TextUtils2 {
    private TextUtils2() {}

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Kotlin's indexOf$default: the mask's bits mark startIndex (2) and ignoreCase (4) as defaults. */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
