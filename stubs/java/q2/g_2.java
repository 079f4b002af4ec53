// Stand-in for media3's WebvttCueInfoBuilder (R8 copy): a WebVTT cue's text and settings, turned into a cue builder.
package q2;

import android.text.Layout;

public class g_2 {
    public CharSequence c;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float line = h1.a_2.UNSET_FLOAT;
    public int lineType = h1.a_2.UNSET_INT;
    public int lineAnchor = h1.a_2.UNSET_INT;
    public float position = h1.a_2.UNSET_FLOAT;
    public int positionAnchor = h1.a_2.UNSET_INT;
    public float size = 1.0f;
    public int verticalType = h1.a_2.UNSET_INT;

    public h1.a_2 a() {
        h1.a_2 builder = new h1.a_2();
        builder.a = c;
        builder.c = alignment;
        builder.d = line;
        builder.e = lineType;
        builder.f = lineAnchor;
        builder.g = position;
        builder.h = positionAnchor;
        builder.i = size;
        builder.j = verticalType;
        return builder;
    }
}
