// Stand-in for media3's TextEmphasisSpan: mark shape, fill and position, with its bundle keys.
package cues;

public final class TextEmphasisSpan {
    public static final String MARK_SHAPE = "markShape";
    public static final String MARK_FILL = "markFill";
    public static final String POSITION = "position";

    public final int markShape;
    public final int markFill;
    public final int position;

    public TextEmphasisSpan(int markShape, int markFill, int position) {
        this.markShape = markShape;
        this.markFill = markFill;
        this.position = position;
    }
}
