// Stand-in for an argument-check helper (R8 copy of Preconditions.checkArgument).
package A5;

public final class s5_2 {
    private s5_2() {
    }

    public static void f(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void d(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
