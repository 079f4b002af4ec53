// Stand-in for R8-outlined steps of Kotlin data classes' hashCode and toString.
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
}
