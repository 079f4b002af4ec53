// Stand-in for media3's Loader: its fatal no-retry action, load error actions, callbacks, loadables and unexpected-failure exception.
package androidx.media3.exoplayer.upstream;

import java.io.IOException;

public final class Loader {
    public static final LoadErrorAction DONT_RETRY_FATAL = new LoadErrorAction(-9223372036854775807L, 3, false);

    private Loader() {
    }

    /** Retry after a delay, or give up. */
    public static class LoadErrorAction {
        /** Action types: 0 retry, 1 retry and reset the error count, 2 give up, 3 give up as fatal. */
        public final long retryDelayMillis;
        public final int type;

        public LoadErrorAction(long retryDelayMs, int type, boolean unused) {
            this.retryDelayMillis = retryDelayMs;
            this.type = type;
        }

        public boolean isRetry() {
            return type == 0 || type == 1;
        }
    }

    /** Load started, completed, failed and canceled. */
    public interface Callback {
        void onLoadStarted(Loadable load, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

        void onLoadCompleted(Loadable load, long elapsedRealtimeMs, long loadDurationMs);

        LoadErrorAction onLoadError(Loadable load, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

        void onLoadCanceled(Loadable load, long elapsedRealtimeMs, long loadDurationMs, boolean released);
    }

    /** Something a loader loads. */
    public interface Loadable {
    }

    /** A loader failed unexpectedly. */
    public static class UnexpectedLoaderException extends IOException {
        public UnexpectedLoaderException(Throwable cause) {
            super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
        }
    }
}
