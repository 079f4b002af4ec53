// Stand-in for CameraX's SurfaceSizeDefinition as R8 renamed it: a camera's reference sizes, per format where mapped.
package K;

import android.util.Size;
import java.util.HashMap;
import java.util.Map;

public final class o_2 {
    /** Analysis size. */
    public final Size a;
    /** 720p sizes by format. */
    public final Map b;
    /** Preview size. */
    public final Size c;
    /** 1440p sizes by format. */
    public final Map d;
    /** Record size. */
    public final Size e;
    /** Maximum sizes by format. */
    public final HashMap f;
    /** Ultra-maximum sizes by format. */
    public final Map i;

    public o_2(Size a, Map b, Size c, Map d, Size e, HashMap f, Map i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
    }
}
