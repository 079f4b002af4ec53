// Stand-in for Glide's LocalUriFetcherFactory (R8 copy): builds a data fetcher for a URI.
package h4;

import android.net.Uri;

public interface C_2 {
    com.bumptech.glide.load.data.e_2 C(Uri uri);
}
