// Stand-in for kotlin-stdlib's StringsKt (R8 copy): startsWith and replace, handed on to kotlin.text.StringsKt.
package l8;

import kotlin.text.StringsKt;

public final class o_2 {
    private o_2() {
    }

    public static boolean l(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String j(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
