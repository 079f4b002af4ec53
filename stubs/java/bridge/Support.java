// Stand-in for R8-outlined helpers: Kotlin data classes' hashCode and toString steps, the encoders' property copy and missing-encoder error.
package bridge;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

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

    /** An unmodifiable copy of a field descriptor's property map, as the descriptor keeps it. */
    public static Map copyProperties(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    /** The error thrown by an encoder whose body was shrunk away: nothing can encode the value. */
    public static RuntimeException noEncoderFor(Object value) {
        return new UnsupportedOperationException("No encoder body for " + (value == null ? "null" : value.getClass().getName()));
    }
}
