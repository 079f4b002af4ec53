// Stand-in for AppCompat's AppLocalesStorageHelper (R8 copy): the app locales it keeps in the app's files.
package B5;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class C_2 {
    public static final String FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private C_2() {
    }

    /** The stored language tags, "" when none are stored. */
    public static String b(Context context) {
        File file = new File(context.getFilesDir(), FILE);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
        } catch (IOException e) {
            return "";
        }
    }
}
