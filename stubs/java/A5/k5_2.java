// Stand-in for a null-check helper (R8 copy of Assertions.checkNotNull).
package A5;

public final class k5_2 {
    private k5_2() {
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
