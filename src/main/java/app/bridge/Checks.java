package app.bridge;

/**
 * State checks with the message first: a false condition throws IllegalStateException.
 */
public final class Checks {
    private Checks() {}

    public static void checkState(String message, boolean condition) {
        // Guava takes the condition first and the message second, the reverse of this method.
        com.google.common.base.Preconditions.checkState(condition, message);
    }
}
