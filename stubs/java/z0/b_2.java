// Stand-in for androidx.core's LocaleListCompat (R8 copy): wraps a platform list; b is the empty list.
package z0;

import android.os.LocaleList;

public final class b_2 {
    public static final b_2 b = new b_2(new c_2(LocaleList.getEmptyLocaleList()));
    public final c_2 a;

    public b_2(c_2 impl) {
        this.a = impl;
    }
}
