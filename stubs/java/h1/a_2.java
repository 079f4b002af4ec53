// Stand-in for media3's Cue.Builder (R8 copy): the fields of a cue, built on a().
package h1;

import android.graphics.Bitmap;
import android.text.Layout;

public class a_2 {
    /** Marks a float dimension or an int type that was not given. */
    public static final float UNSET_FLOAT = -Float.MAX_VALUE;
    public static final int UNSET_INT = Integer.MIN_VALUE;

    public CharSequence a;
    public Bitmap b;
    public Layout.Alignment c;
    public float d = UNSET_FLOAT;
    public int e = UNSET_INT;
    public int f = UNSET_INT;
    public float g = UNSET_FLOAT;
    public int h = UNSET_INT;
    public float i = UNSET_FLOAT;
    public int j = UNSET_INT;

    public b_2 a() {
        if (a == null && b == null) {
            throw new IllegalStateException("A cue needs text or a bitmap");
        }
        return new b_2(this);
    }
}
