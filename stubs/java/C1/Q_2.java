// Stand-in for media3's DashManifestStaleException (R8 copy): the live manifest stayed stale.
package C1;

import java.io.IOException;

public class Q_2 extends IOException {
}
