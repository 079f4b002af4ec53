// Stand-in for Glide's ResourceLoader (R8 copy): resources plus the URI loader it hands on to.
package h4;

import android.content.res.Resources;

public class b_2 implements r_2 {
    public final Resources a;
    public final r_2 b;

    public b_2(Resources resources, r_2 uriLoader) {
        this.a = resources;
        this.b = uriLoader;
    }
}
