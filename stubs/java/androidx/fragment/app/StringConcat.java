// Stand-in for an R8-outlined string concatenation: a prefix followed by a number.
package androidx.fragment.app;

public final class StringConcat {
    private StringConcat() {}

    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
