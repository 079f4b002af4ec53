// Stand-in for R8-outlined steps of Kotlin data classes' hashCode and toString.
package bridge;

public final class Support {
    private Support() {}

    /** One hashCode step for an int field: (acc + value) * multiplier. */
    public static int mixIntHash(int value, int acc, int multiplier) {
        return (acc + value) * multiplier;
    }

    /** Appends the last value and the closing text, then builds the string. */
    public static String appendAndBuild(StringBuilder builder, String value, String closing) {
        return builder.append(value).append(closing).toString();
    }
}
