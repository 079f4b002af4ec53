// Stand-in for media3's Cue (R8 copy): text or bitmap with its placement.
package h1;

import android.graphics.Bitmap;
import android.text.Layout;

public class b_2 {
    public final CharSequence text;
    public final Bitmap bitmap;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final int verticalType;

    b_2(a_2 builder) {
        this.text = builder.a;
        this.bitmap = builder.b;
        this.textAlignment = builder.c;
        this.line = builder.d;
        this.lineType = builder.e;
        this.lineAnchor = builder.f;
        this.position = builder.g;
        this.positionAnchor = builder.h;
        this.size = builder.i;
        this.verticalType = builder.j;
    }
}
