// Stand-in for AppCompat's AppCompatDelegate: the live delegates, the requested app locales, the framework-sync flag, and its API 24 and 33 locale helpers.
package androidx.appcompat.app;

import android.app.LocaleManager;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;
import androidx.core.os.LocaleListCompat;

public abstract class AppCompatDelegate {
    public static final Set<WeakReference<AppCompatDelegate>> sActivityDelegates = new LinkedHashSet<>();
    public static LocaleListCompat sRequestedAppLocales;
    public static boolean sIsFrameworkSyncChecked;

    /** A LocaleList from language tags. */
    public static final class Api24Impl {
        private Api24Impl() {
        }

        public static LocaleList localeListForLanguageTags(String tags) {
            return LocaleList.forLanguageTags(tags);
        }
    }

    /** Get and set the application locales on the LocaleManager. */
    public static final class Api33Impl {
        private Api33Impl() {
        }

        public static LocaleList localeManagerGetApplicationLocales(Object localeManager) {
            return ((LocaleManager) localeManager).getApplicationLocales();
        }

        public static void localeManagerSetApplicationLocales(Object localeManager, LocaleList locales) {
            ((LocaleManager) localeManager).setApplicationLocales(locales);
        }
    }
}
