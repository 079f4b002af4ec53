// Stand-in for AppCompat's API 33 helpers (R8 copy): get and set the application locales on the LocaleManager.
package j;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class m_2 {
    private m_2() {
    }

    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void b(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
