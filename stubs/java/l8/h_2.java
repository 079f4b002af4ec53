// Stand-in for kotlin-stdlib's StringsKt (R8 copy): contains, handed on to kotlin.text.StringsKt.
package l8;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    public static boolean p(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
