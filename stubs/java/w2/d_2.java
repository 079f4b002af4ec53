// Stand-in for ProfileInstaller (R8 copy): copies the app's baseline profile (asset dexopt/baseline.prof) to the code cache.
package w2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class d_2 {
    public static final int RESULT_INSTALL_SUCCESS = 1;
    public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;
    public static final int RESULT_IO_EXCEPTION = 7;

    /** Diagnostics nobody listens to. */
    public static final t3.d_2 a = (code, data) -> { };

    private d_2() {
    }

    /** Writes the profile and reports the result code to the callback on the executor. */
    public static void t(Context context, Executor executor, t3.d_2 callback, boolean force) {
        int code;
        Object data = null;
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
        executor.execute(() -> callback.a(result, detail));
    }
}
