/*
 * Checks that a double is finite and extracts its integer significand from the raw IEEE 754 bits.
 */
package app.bridge;

public abstract class DoubleUtils {
    // True for every finite value, zero and subnormals included.
    public static boolean isNormal(double value) {
        return Math.getExponent(value) <= 1023;
    }

    public static long getMantissa(double value) {
        Preconditions.check("not a normal value", isNormal(value));
        int exponent = Math.getExponent(value);
        long significand = Double.doubleToRawLongBits(value) & 0xfffffffffffffL;
        // Exponent -1023 means zero or a subnormal, so the bits are doubled; otherwise the
        // implicit bit 2^52 is set.
        return exponent == -1023 ? significand << 1 : significand | 0x10000000000000L;
    }
}
