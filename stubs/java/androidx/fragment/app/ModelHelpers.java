// Stand-in for R8-outlined steps of Kotlin data classes' hashCode and toString (int, long and String fields).
package androidx.fragment.app;

public final class ModelHelpers {
    private ModelHelpers() {}

    /** One hashCode step for a String field: (acc + value.hashCode()) * multiplier. */
    public static int mixStringHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** Appends an int, a label, another int and the next label. */
    public static void appendInts(StringBuilder builder, int first, String label, int second, String nextLabel) {
        builder.append(first).append(label).append(second).append(nextLabel);
    }

    /** One hashCode step for a long field: (acc + Long.hashCode(value)) * multiplier. */
    public static int mixLongHash(int acc, long value, int multiplier) {
        return (acc + Long.hashCode(value)) * multiplier;
    }

    /** Starts a toString: prefix, value, then the next field's label. */
    public static StringBuilder startToString(long value, String prefix, String nextLabel) {
        return new StringBuilder(prefix).append(value).append(nextLabel);
    }

    /** Ends a toString: the last int field, then the closing text. */
    public static String endToString(StringBuilder builder, int value, String closing) {
        return builder.append(value).append(closing).toString();
    }
}
