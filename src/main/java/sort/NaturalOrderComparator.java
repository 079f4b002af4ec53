/*
 * Compares Comparable values in natural or reverse order and exposes two shared instances, so
 * reversed() can return the opposite constant instead of building a wrapper. Casting to Comparable
 * means an operand that is not comparable throws ClassCastException.
 */
package sort;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;

/**
 * Order 0 gives natural ordering, and any other value gives reverse ordering. Null operands are
 * rejected by Intrinsics rather than being ordered.
 */
public final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator NATURAL = new NaturalOrderComparator(0);
    public static final NaturalOrderComparator REVERSE_NATURAL = new NaturalOrderComparator(1);
    public final int order;

    public NaturalOrderComparator(int order) {
        this.order = order;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (order) {
            case 0:
                Comparable a = (Comparable) obj;
                Comparable b = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(a, "a");
                Intrinsics.checkNotNullParameter(b, "b");
                return a.compareTo(b);
            default:
                Comparable a2 = (Comparable) obj;
                Comparable b2 = (Comparable) obj2;
                Intrinsics.checkNotNullParameter(a2, "a");
                Intrinsics.checkNotNullParameter(b2, "b");
                // Reverse order swaps the operands instead of negating the result, which avoids
                // overflow when compareTo returns Integer.MIN_VALUE; for example, compare(1, 2)
                // returns 1, so 2 sorts first.
                return b2.compareTo(a2);
        }
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Returns a shared constant chosen only by order, so NATURAL.reversed().reversed() is
        // NATURAL itself, and any order other than 0 reverses to NATURAL.
        switch (order) {
            case 0:
                return REVERSE_NATURAL;
            default:
                return NATURAL;
        }
    }
}
