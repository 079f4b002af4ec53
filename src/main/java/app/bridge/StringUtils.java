package app.bridge;

/**
 * String joins that R8 outlined from their callers.
 */
public final class StringUtils {
    private StringUtils() {}

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String surround(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** A number between its prefix and suffix, e.g. 120, "预设 " and "ml" give "预设 120ml". */
    public static String formatPresetCompact(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The number between prefix and suffix: concat(5, "x (", ")") is "x (5)". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
