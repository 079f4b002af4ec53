// Stand-in for Glide's UriLoader (R8 copy): fetches a URI through its fetcher factory.
package h4;

import android.net.Uri;

public class D_2 implements r_2 {
    public final C_2 a;

    public D_2(C_2 factory) {
        this.a = factory;
    }

    public com.bumptech.glide.load.data.e_2 fetcher(Uri uri) {
        return a.C(uri);
    }
}
