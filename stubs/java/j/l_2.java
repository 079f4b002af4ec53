// Stand-in for AppCompat's API 24 helpers (R8 copy): a LocaleList from language tags.
package j;

import android.os.LocaleList;

public final class l_2 {
    private l_2() {
    }

    public static LocaleList a(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
