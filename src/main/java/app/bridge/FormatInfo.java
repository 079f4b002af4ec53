package app.bridge;

/**
 * The message FormatInfoEncoder encodes: one format number, written as field 1.
 */
public final class FormatInfo {
    /**
     * Any int is accepted; nothing checks its range.
     */
    public final int format;

    public FormatInfo(int format) {
        this.format = format;
    }
}
