// Stand-in for media3's Loader.Callback (R8 copy): load started, completed, failed and canceled.
package G1;

import java.io.IOException;

public interface j_2 {
    void A(l_2 load, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    void c(l_2 load, long elapsedRealtimeMs, long loadDurationMs);

    i_2 n(l_2 load, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);

    void w(l_2 load, long elapsedRealtimeMs, long loadDurationMs, boolean released);
}
