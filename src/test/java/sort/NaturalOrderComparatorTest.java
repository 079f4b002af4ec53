/*
 * Checks that NATURAL sorts integers ascending and its reversed form descending, that reversing
 * REVERSE_NATURAL returns the same NATURAL instance, and that comparing with a null operand
 * throws.
 */
package sort;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class NaturalOrderComparatorTest {
    @Test
    public void naturalAndReverseOrder() {
        // Integer.MIN_VALUE puts the smallest int among the values, so the order is checked at the
        // very end of the int range.
        List<Integer> list = new ArrayList<>(Arrays.asList(3, Integer.MIN_VALUE, 7));
        list.sort(NaturalOrderComparator.NATURAL);
        assertEquals(Arrays.asList(Integer.MIN_VALUE, 3, 7), list);
        list.sort(NaturalOrderComparator.NATURAL.reversed());
        assertEquals(Arrays.asList(7, 3, Integer.MIN_VALUE), list);
        assertSame(NaturalOrderComparator.NATURAL, NaturalOrderComparator.REVERSE_NATURAL.reversed());
    }

    @Test(expected = NullPointerException.class)
    public void nullIsRejected() {
        NaturalOrderComparator.REVERSE_NATURAL.compare("a", null);
    }
}
