// Stand-in for media3's DataSpec: the URI a load reads.
package k1;

import android.net.Uri;

public class DataSpec {
    public final Uri a;

    public DataSpec(Uri uri) {
        this.a = uri;
    }
}
