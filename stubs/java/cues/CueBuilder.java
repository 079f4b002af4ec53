// Stand-in for media3's Cue.Builder under a hand-given name: the fields of a cue, built into a CueBundle.
package cues;

import android.graphics.Bitmap;
import android.text.Layout;

public class CueBuilder {
    /** Marks a float dimension or an int type that was not given. */
    public static final float UNSET_FLOAT = -Float.MAX_VALUE;
    public static final int UNSET_INT = Integer.MIN_VALUE;

    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public float line = UNSET_FLOAT;
    public int lineType = UNSET_INT;
    public int lineAnchor = UNSET_INT;
    public float position = UNSET_FLOAT;
    public int positionAnchor = UNSET_INT;
    public float size = UNSET_FLOAT;
    public int verticalType = UNSET_INT;

    public CueBundle build() {
        // Text together with a bitmap passes here; media3's Cue rejects having both.
        if (text == null && bitmap == null) {
            throw new IllegalStateException("A cue needs text or a bitmap");
        }
        return new CueBundle(text, textAlignment, null, bitmap, line, lineType, lineAnchor, position, positionAnchor,
                UNSET_INT, UNSET_FLOAT, size, UNSET_FLOAT, false, 0xFF000000, verticalType, 0f, 0);
    }
}
