// Stand-in for R8-outlined string concatenations: five pieces, a prefix and a number, a number and its unit.
package text;

public final class StringConcat {
    private StringConcat() {}

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** A prefix followed by a number. */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /** A number followed by its unit, e.g. 3 and "次" give "3次". */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }
}
