// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (R8 copy): link URI, flags, extras, build.
package D0;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void b(Uri uri);

    void c(int flags);

    void setExtras(Bundle extras);

    f_2 build();
}
