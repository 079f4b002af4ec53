package app.bridge;

/** Argument and index checks; all but checkIndex hand on to Guava. */
public final class Preconditions {
    /**
     * Private and never called, so the class cannot be instantiated.
     */
    private Preconditions() {}

    /** Throws IllegalArgumentException(message) when condition is false. */
    public static void check(String message, boolean condition) {
        com.google.common.base.Preconditions.checkArgument(condition, message);
    }

    /** Returns index when 0 <= index < size, else throws IndexOutOfBoundsException. */
    public static int checkElementIndex(int index, int size) {
        return com.google.common.base.Preconditions.checkElementIndex(index, size);
    }

    /** The message for a position outside 0..size, named desc. */
    public static String badPositionIndex(int index, int size, String desc) {
        // A negative index is reported before size is checked, so ("i" at -1, size -1) returns a
        // message instead of throwing.
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        // Any index >= 0 gets this text, e.g. (5, 3, "end") gives "end (5) must not be greater
        // than size (3)".
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    /** Throws IllegalStateException when state is false. */
    public static void checkState(boolean state) {
        com.google.common.base.Preconditions.checkState(state);
    }
}
