/*
 * Checks value equality, hashCode and toString for DateCond and OrderByCond.
 */
package app.cond;

import static org.junit.Assert.*;

import org.junit.Test;

public class CondTest {
    @Test
    public void dateCondComparesAndPrints() {
        // 5000000000 is beyond the int range, so the long fields must keep it whole in both equals
        // and the printed form.
        DateCond a = new DateCond(1L, 5000000000L, false);
        assertEquals(a, new DateCond(1L, 5000000000L, false));
        assertEquals(a.hashCode(), new DateCond(1L, 5000000000L, false).hashCode());
        assertNotEquals(a, new DateCond(1L, 5000000000L, true));
        assertEquals("DateCond(minMs=1, maxMs=5000000000, ignore=false)", a.toString());
    }

    @Test
    public void orderByCondComparesAndPrints() {
        OrderByCond a = new OrderByCond("date", true);
        assertEquals(a, new OrderByCond("date", true));
        assertEquals(a.hashCode(), new OrderByCond("date", true).hashCode());
        assertNotEquals(a, new OrderByCond("date", false));
        // A null key is unequal to a set key, here with the null-key object as the receiver of
        // equals.
        assertNotEquals(new OrderByCond(null, true), a);
        assertEquals("OrderByCond(key=date, asc=true)", a.toString());
    }
}
