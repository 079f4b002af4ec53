// Stand-in for androidx.core's LocaleListCompat: wraps a platform list; sEmptyLocaleList is the empty list.
package androidx.core.os;

import android.os.LocaleList;

public final class LocaleListCompat {
    public static final LocaleListCompat sEmptyLocaleList = new LocaleListCompat(new LocaleListPlatformWrapper(LocaleList.getEmptyLocaleList()));
    public final LocaleListPlatformWrapper mImpl;

    public LocaleListCompat(LocaleListPlatformWrapper impl) {
        this.mImpl = impl;
    }
}
