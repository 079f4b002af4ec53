// Stand-in for androidx.core's Preconditions (R8 copy): checkState with a message.
package A5;

public final class u0 {
    private u0() {
    }

    public static void f(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
