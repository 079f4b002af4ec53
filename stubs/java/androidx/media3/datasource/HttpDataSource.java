// Stand-in for media3's HttpDataSource: its CleartextNotPermittedException (cleartext HTTP refused).
package androidx.media3.datasource;

import java.io.IOException;

public interface HttpDataSource {
    class CleartextNotPermittedException extends IOException {
        public CleartextNotPermittedException(String message) {
            super(message);
        }
    }
}
