// Stand-in for WorkManager's Logger: the one logger instance, writing to the Android log.
package work;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * Always logs; WorkManager's logger skips debug unless configured.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable[] errors) {
        Log.d(tag, message, errors.length > 0 ? errors[0] : null);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
