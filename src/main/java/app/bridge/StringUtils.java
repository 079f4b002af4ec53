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
}
