// Stand-in for AppCompat's AppLocalesStorageHelper: the app locales it keeps in the app's files.
package androidx.appcompat.app;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AppLocalesStorageHelper {
    public static final String APPLICATION_LOCALES_RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private AppLocalesStorageHelper() {
    }

    /** The stored language tags, "" when none are stored. */
    public static String readLocales(Context context) {
        File file = new File(context.getFilesDir(), APPLICATION_LOCALES_RECORD_FILE);
        try {
            // Reads raw text, while AppCompat parses this file as XML.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
        } catch (IOException e) {
            return "";
        }
    }
}
