// Stand-in for media3's Cue (hand-named): a subtitle cue's text or bitmap and its layout, with its bundle keys.
package cues;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Stores a cue's fields as passed: unlike media3's Cue, nothing checks that exactly one of text
 * and bitmap is set, and Spanned text is not copied.
 */
public class CueBundle {
    /**
     * Readable key names; media3 derives each Cue key from an index as a short radix string.
     */
    public static final String TEXT = "text";
    public static final String CUSTOM_SPANS = "customSpans";
    public static final String TEXT_ALIGNMENT = "textAlignment";
    public static final String MULTI_ROW_ALIGNMENT = "multiRowAlignment";
    public static final String BITMAP_PARCELABLE = "bitmapParcelable";
    public static final String BITMAP_BYTES = "bitmapBytes";
    public static final String LINE = "line";
    public static final String LINE_TYPE = "lineType";
    public static final String LINE_ANCHOR = "lineAnchor";
    public static final String POSITION = "position";
    public static final String POSITION_ANCHOR = "positionAnchor";
    public static final String TEXT_SIZE = "textSize";
    public static final String TEXT_SIZE_TYPE = "textSizeType";
    public static final String SIZE = "size";
    public static final String BITMAP_HEIGHT = "bitmapHeight";
    public static final String WINDOW_COLOR = "windowColor";
    public static final String WINDOW_COLOR_SET = "windowColorSet";
    public static final String VERTICAL_TYPE = "verticalType";
    public static final String SHEAR_DEGREES = "shearDegrees";
    public static final String Z_INDEX = "zIndex";

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;
    public final int zIndex;

    public CueBundle(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
            Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
            int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet,
            int windowColor, int verticalType, float shearDegrees, int zIndex) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
        this.zIndex = zIndex;
    }
}
