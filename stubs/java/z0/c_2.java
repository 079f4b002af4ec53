// Stand-in for androidx.core's LocaleListPlatformWrapper (R8 copy): holds the platform LocaleList a.
package z0;

import android.os.LocaleList;

public final class c_2 {
    public final LocaleList a;

    public c_2(LocaleList list) {
        this.a = list;
    }
}
