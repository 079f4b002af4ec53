// Stand-in for media3's DashManifestStaleException: the live manifest stayed stale.
package androidx.media3.exoplayer.dash;

import java.io.IOException;

public class DashManifestStaleException extends IOException {
}
