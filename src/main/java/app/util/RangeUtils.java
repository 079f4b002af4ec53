package app.util;

/** Keeps a widget amount within 0..max. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int clamp(int value, int max) {
        // A negative value gives 0, and so does a negative max. For example, clamp(15, 10) gives
        // 10.
        return Math.max(0, Math.min(value, max));
    }
}
