/*
 * Checks ValueFormatter, whose integer kind chooses what invoke does. The kinds cover record
 * summary labels built from JSON fields, logging of callback errors, and pieces of a query. The
 * JSON overload parses text first so each case fits on one line.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import app.billing.BillingEvent;
import app.cond.OrderByCond;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ValueFormatterTest {
    private static Object f(int kind, Object value) {
        return new ValueFormatter(kind).invoke(value);
    }

    /**
     * Parses the text into a JSONObject and passes it to the Object overload.
     */
    private static Object f(int kind, String json) throws Exception {
        return f(kind, new JSONObject(json));
    }

    @Test
    public void recordLabelsPerType() throws Exception {
        // Both numbers and numeric strings are accepted and rounded: 4.6 gives 5 minutes and the
        // string 3 gives 3.
        assertEquals("左5分 · 右3分", f(19, "{\"leftMinutes\":4.6,\"rightMinutes\":\"3\"}"));
        // A non-numeric left value drops that side and leaves a right-only label, and an empty
        // object yields the fallback label.
        assertEquals("右侧 2分", f(19, "{\"leftMinutes\":\"x\",\"rightMinutes\":2}"));
        assertEquals("母乳亲喂", f(19, "{}"));
        assertEquals("45分钟", f(20, "{\"durationMinutes\":45}"));
        // Without durationMinutes, the span endAt - startAt is used: 7201000 - 1000 = 7200000 ms,
        // which prints as 2 hours with no minute part.
        assertEquals("2小时", f(20, "{\"startAt\":1000,\"endAt\":7201000}"));
        // The string 135 is split into 2 hours and 15 minutes.
        assertEquals("2小时15分", f(20, "{\"durationMinutes\":\"135\"}"));
        assertEquals("已记录", f(20, "{}"));
        assertEquals(true, f(21, "{\"method\":\"breast\"}"));
        // 80.6 rounds to 81, and a boolean amount counts as 0.
        assertEquals("81ml", f(22, "{\"amount\":\"80.6\"}"));
        assertEquals("0ml", f(24, "{\"amount\":true}"));
        assertEquals(true, f(23, "{\"method\":\"formula\",\"amount\":120}"));
        // Kind 23 is true for formula with an amount and false for bottle_breast or a zero amount,
        // while kind 25 is true for bottle_breast.
        assertEquals(false, f(23, "{\"method\":\"bottle_breast\",\"amount\":120}"));
        assertEquals(false, f(23, "{\"amount\":0}"));
        assertEquals(true, f(25, "{\"method\":\"bottle_breast\"}"));
        assertEquals("小便 · 中量", f(26, "{\"type\":\"小便\",\"amount\":\"中量\"}"));
        assertEquals("尿布", f(26, "{\"type\":null}"));
        // A blank foodName falls back to the ingredients value.
        assertEquals("米糊", f(27, "{\"foodName\":\" \",\"ingredients\":\"米糊\"}"));
        assertEquals("已记录便便", f(28, "{}"));
        assertEquals("软", f(28, "{\"texture\":\"软\"}"));
        assertEquals("维D", f(29, "{\"items\":\"维D\"}"));
        // An unlisted kind such as -1 gives the default label.
        assertEquals("已记录补剂", f(-1, "{}"));
    }

    @Test
    public void callbackErrorsAreReportedAndQueryPartsBuilt() {
        ShadowLog.clear();
        // These four calls return null or Unit. Two ERROR logs are expected across them, one
        // naming the analyzer failure with the exception's simple class name.
        assertNull(f(0, new Outcome(true, new IllegalStateException("no camera"))));
        assertNull(f(1, new Outcome(false, null)));
        assertEquals(kotlin.Unit.INSTANCE, f(7, new BillingEvent(new RuntimeException("gone"))));
        assertEquals(kotlin.Unit.INSTANCE, f(6, new BillingEvent(null)));
        assertEquals(2, ShadowLog.getLogs().stream().filter(l -> l.type == Log.ERROR).count());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Analyzer.analyze failed: IllegalStateException")));
        assertTrue(ShadowLog.getLogsForTag("IN_APP_PURCHASE").get(0).msg.startsWith("onPurchaseUpdated handler error"));

        // Kinds 8, 13, 14 and 18 build query pieces: a placeholder, an order clause from
        // OrderByCond in lower case, an order clause from a map in upper case, and a media_type
        // filter.
        assertEquals("?", f(8, (Object) "name"));
        assertNull(f(10, new O7.f_2()));
        assertEquals("name desc", f(13, new OrderByCond("name", false)));
        assertEquals("date ASC", f(14, Map.of("column", "date", "isAsc", true)));
        assertEquals("media_type = 3", f(18, 3));
    }
}
