package app.bridge;

/** Checks of the integer math. */
public final class MathChecks {
    private MathChecks() {}

    /** Throws ArithmeticException when a result asked to be exact would need rounding. */
    public static void checkRoundingUnnecessary(boolean exact) {
        // Callers pass whether the exact result was reached; true returns quietly.
        if (!exact) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }
}
