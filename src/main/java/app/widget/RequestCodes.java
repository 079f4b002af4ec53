package app.widget;

import kotlin.jvm.functions.Function1;

/**
 * The request codes of one widget's controls: slot value maps to base * 1000 + value, the base
 * being the widget id.
 */
public final class RequestCodes implements Function1 {
    public final int kind;
    public final int base;

    /**
     * Arguments are base and then kind, the reverse of the field order.
     */
    public RequestCodes(int base, int kind) {
        this.kind = kind;
        this.base = base;
    }

    /**
     * Codes stay distinct across widgets only while value is within 0..999: base 5 with value 1000
     * equals base 6 with value 0.
     */
    @Override
    public final Object invoke(Object slot) {
        // The input must be a non-null Integer. Any other type fails the cast, and null fails
        // unboxing.
        int value = (Integer) slot;
        int factor;
        switch (kind) {
            case 0:
                factor = this.base;
                break;
            default:
                factor = this.base;
                break;
        }
        // The result is int arithmetic, so a large base wraps around. For example, base 5 and
        // value 42 give 5042.
        return factor * 1000 + value;
    }

    /** The request code for a slot: invoke(slot) under the name the renderers call. */
    public final Object valueAt(int value) {
        // The int is boxed to Integer, so the cast in invoke always succeeds on this path.
        return invoke(value);
    }
}
