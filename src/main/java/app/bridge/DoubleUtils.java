package app.bridge;

public abstract class DoubleUtils {
    // True for every finite value, zero and subnormals included.
    public static boolean isNormal(double d) {
        return Math.getExponent(d) <= 1023;
    }

    public static long getMantissa(double d) {
        Preconditions.check("not a normal value", isNormal(d));
        int exponent = Math.getExponent(d);
        long doubleToRawLongBits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
        // Normal values gain the implicit 2^52 bit, so 1.0 gives 0x10000000000000; subnormals
        // shift left once.
        return exponent == -1023 ? doubleToRawLongBits << 1 : doubleToRawLongBits | 0x10000000000000L;
    }
}
