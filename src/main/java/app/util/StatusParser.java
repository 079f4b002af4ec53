package app.util;

/**
 * Reads a push status code from a command's content; content that is not a number gives 0.
 */
public final class StatusParser {
    private StatusParser() {}

    public static int parse(String content) {
        try {
            // Null, blank, decimal and out-of-int-range content all end in the catch. A real "0"
            // also returns 0, so callers cannot tell it from a failure.
            return Integer.parseInt(content);
        } catch (NumberFormatException e) {
            PushLog.log("parse status failed: " + content);
            return 0;
        }
    }
}
