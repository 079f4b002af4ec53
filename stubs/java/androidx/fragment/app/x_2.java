// Stand-in for an R8 outline class: hash, string-builder and throw steps outlined from library code.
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

    /** Ends a toString: the last int field, then the closing text. */
    public static String k(StringBuilder builder, int value, String closing) {
        return builder.append(value).append(closing).toString();
    }

    /** The error thrown by an encoder whose body was shrunk away: nothing can encode the value. */
    public static RuntimeException g(Object value) {
        return new UnsupportedOperationException("No encoder body for " + (value == null ? "null" : value.getClass().getName()));
    }
}
