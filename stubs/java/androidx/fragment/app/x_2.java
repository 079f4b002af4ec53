// Stand-in for an R8 outline class: hash and string-builder steps outlined from Kotlin data classes.
package androidx.fragment.app;

public final class x_2 {
    private x_2() {}

    /** One step of a data-class hashCode: (acc + hash(value)) * multiplier. */
    public static int d(int acc, long value, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** Starts a toString: prefix, value, then the next field's label. */
    public static StringBuilder m(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** A number followed by its unit, e.g. 3 and "次" give "3次". */
    public static String h(int value, String suffix) {
        return value + suffix;
    }
}
