package app.bridge;

import java.util.HashMap;

/**
 * String joins, the one-entry property map of a field descriptor, and the error a pigeon call answers.
 */
public final class StringUtils {
    private StringUtils() {}

    /**
     * Plain + concatenation, so a null argument shows up as "null" and never throws.
     */
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The number between prefix and suffix: concat(5, "x (", ")") is "x (5)". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** A field descriptor's property map holding one property under its annotation type. */
    public static HashMap mapOf(Class annotationType, Object property) {
        HashMap properties = new HashMap();
        properties.put(annotationType, property);
        return properties;
    }

    /** A throwable's description for an error reply: causeLabel + cause + traceLabel + stackTrace. */
    public static String joinCause(String causeLabel, String traceLabel, String stackTrace, Throwable cause) {
        // A null cause appears as "null" in the text; cause is placed between the two labels.
        return causeLabel + cause + traceLabel + stackTrace;
    }

    /** The error a pigeon call answers when its channel can't be reached. */
    public static webview.pigeon.PigeonError connectionError(String code, String message, String details) {
        return new webview.pigeon.PigeonError(code, message, details);
    }
}
