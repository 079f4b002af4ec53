// Stand-in for an R8 string-concatenation outline: its parts joined in order.
package support;

public final class StringJoins {
    private StringJoins() {}

    public static String join(String... parts) {
        return String.join("", parts);
    }
}
