// Stand-in for ProfileInstaller: copies the app's baseline profile (asset dexopt/baseline.prof) to the code cache.
package androidx.profileinstaller;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ProfileInstaller {
    public static final int RESULT_INSTALL_SUCCESS = 1;
    public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;
    public static final int RESULT_IO_EXCEPTION = 7;

    /** Diagnostics nobody listens to. */
    public static final DiagnosticsCallback EMPTY_DIAGNOSTICS = (code, data) -> { };

    private ProfileInstaller() {
    }

    /** Writes the profile and reports the result code to the callback on the executor. */
    public static void writeProfile(Context context, Executor executor, DiagnosticsCallback callback, boolean force) {
        int code;
        Object data = null;
        // Ignores force and copies raw bytes; ProfileInstaller transcodes for the device's runtime
        // and skips installed profiles.
        File target = new File(context.getCodeCacheDir(), "primary.prof");
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof");
             OutputStream out = new FileOutputStream(target)) {
            in.transferTo(out);
            code = RESULT_INSTALL_SUCCESS;
        } catch (java.io.FileNotFoundException e) {
            code = RESULT_BASELINE_PROFILE_NOT_FOUND;
        } catch (IOException e) {
            code = RESULT_IO_EXCEPTION;
            data = e;
        }
        int result = code;
        Object detail = data;
        executor.execute(() -> callback.onResultReceived(result, detail));
    }

    /** A result code and its data. */
    public interface DiagnosticsCallback {
        void onResultReceived(int code, Object data);
    }
}
