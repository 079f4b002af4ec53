package app.util;

/**
 * HTTP methods whose requests carry a body.
 */
public final class MethodUtils {
    private MethodUtils() {}

    public static boolean hasBody(String method) {
        // Case does not matter; GET, DELETE and null give false.
        return "POST".equalsIgnoreCase(method) || "PUT".equalsIgnoreCase(method) || "PATCH".equalsIgnoreCase(method);
    }
}
