/*
 * Base type for wrappers that hold a value, plus a helper that labels a value for messages.
 */
package app.bridge;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class MessageValueWrapper {
    public abstract Object getValue();

    public abstract MessageValueWrapper withMessage(String message, Function1 transform);

    public static String describeValue(Object value, String prefix) {
        Intrinsics.checkNotNullParameter(value, "value");
        // For value 5 and prefix "old" this gives "old value: 5"; a null value is rejected first.
        return prefix + " value: " + value;
    }
}
