// Stand-in for an R8-outlined string concatenation of five pieces.
package text;

public final class StringConcat {
    private StringConcat() {}

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
