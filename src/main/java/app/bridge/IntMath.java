/*
 * Integer division rounded toward positive infinity and the exact base-2 logarithm of a positive
 * int. Each method fixes its rounding mode in a local, so divide always takes the CEILING case of
 * its switch and log2 the UNNECESSARY case.
 */
package app.bridge;

import java.math.RoundingMode;

public abstract class IntMath {
    public static int divide(int dividend, int divisor) {
        RoundingMode roundingMode = RoundingMode.CEILING;
        roundingMode.getClass();
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        boolean exact = true;
        int quotient = dividend / divisor;
        int remainder = dividend - (divisor * quotient);
        if (remainder != 0) {
            // XOR has its sign bit set when the operand signs differ, so this is -1 for a negative
            // exact quotient and +1 otherwise.
            int signum = ((dividend ^ divisor) >> 31) | 1;
            switch (roundingMode) {
                case UNNECESSARY:
                    if (remainder != 0) {
                        exact = false;
                    }
                    MathChecks.checkRoundingUnnecessary(exact);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum >= 0) {
                        return quotient;
                    }
                    break;
                case UP:
                    break;
                case CEILING:
                    // A negative quotient was already rounded up by truncation: -7/2 gives -3, the
                    // ceiling of -3.5. For 7/2, 3 falls through and becomes 4.
                    if (signum <= 0) {
                        return quotient;
                    }
                    break;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    int abs = Math.abs(remainder);
                    // Equals twice the remainder's magnitude minus the divisor's; for 7/4 it is 3
                    // - 1 = 2, above zero, so the quotient is stepped.
                    int abs2 = abs - (Math.abs(divisor) - abs);
                    if (abs2 == 0) {
                        return quotient;
                    }
                    if (abs2 > 0) {
                        break;
                    }
                    return quotient;
                default:
                    throw new AssertionError();
            }
            // Steps one away from zero, in the sign of the exact quotient.
            quotient += signum;
        }
        return quotient;
    }

    public static int log2(int value) {
        RoundingMode roundingMode = RoundingMode.UNNECESSARY;
        if (value <= 0) {
            throw new IllegalArgumentException(StringUtils.concat(value, "x (", ") must be > 0"));
        }
        switch (roundingMode) {
            case UNNECESSARY:
                boolean exact = true;
                // Only powers of two share no bit with value - 1: 8 & 7 is 0, while 12 & 11 is 8.
                if (!(value > 0) || ((value - 1) & value) != 0) {
                    exact = false;
                }
                MathChecks.checkRoundingUnnecessary(exact);
                // Floor of log2: 8 has 28 leading zeros, giving 3.
                return 31 - Integer.numberOfLeadingZeros(value);
            case DOWN:
            case FLOOR:
                return 31 - Integer.numberOfLeadingZeros(value);
            case UP:
            case CEILING:
                // Ceiling: for 5, value - 1 is 4 with 29 leading zeros, giving 3.
                return 32 - Integer.numberOfLeadingZeros(value - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int numberOfLeadingZeros = Integer.numberOfLeadingZeros(value);
                // Adds one when value lies above the square-root-of-two threshold for its power of two.
                return (31 - numberOfLeadingZeros) + (~~((-1257966797 >>> numberOfLeadingZeros) - value) >>> 31);
            default:
                throw new AssertionError();
        }
    }
}
