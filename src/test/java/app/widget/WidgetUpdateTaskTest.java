/*
 * Runs WidgetUpdateTask with two tags on the Robolectric application and checks the files and
 * framework state each run leaves behind.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.LocaleList;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppLocalesStorageHelper;

@RunWith(RobolectricTestRunner.class)
public class WidgetUpdateTaskTest {
    @Test
    public void storedAppLocalesReachTheFrameworkOnce() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writes fr-FR to the record file that the appcompat locale storage keeps in the files
        // directory.
        Files.write(new File(app.getFilesDir(), AppLocalesStorageHelper.APPLICATION_LOCALES_RECORD_FILE).toPath(), "fr-FR".getBytes(StandardCharsets.UTF_8));
        LocaleManager locales = app.getSystemService(LocaleManager.class);
        // Tag 1 copies the stored locales to the LocaleManager, enables the holder service and
        // marks the framework sync as checked.
        new WidgetUpdateTask(app, 1).run();
        assertEquals("fr-FR", locales.getApplicationLocales().toLanguageTags());
        ComponentName holder = new ComponentName(app, "androidx.appcompat.app.AppLocalesMetadataHolderService");
        // State 1 is the enabled component state, showing the holder service was switched on.
        assertEquals(1, app.getPackageManager().getComponentEnabledSetting(holder));
        assertTrue(AppCompatDelegate.sIsFrameworkSyncChecked);

        // Once the holder service is enabled, later runs leave the app's locales alone.
        locales.setApplicationLocales(LocaleList.forLanguageTags("de"));
        new WidgetUpdateTask(app, 1).run();
        assertEquals("de", locales.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void profileWritingFindsNoBaselineProfileInThisApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Tag 3 runs the profile-writing step, which finds no baseline profile here and so writes
        // nothing.
        new WidgetUpdateTask(app, 3).run();
        assertFalse(new File(app.getCodeCacheDir(), "primary.prof").exists());
    }
}
