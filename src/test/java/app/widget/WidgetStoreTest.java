/*
 * Tests WidgetStore, which reads widget state from the shared preferences file filled in setUp.
 * They check that per-baby keys fall back to the plain key only for the default baby and that baby
 * entries without an id are dropped. They also check that a summary dated before today becomes a
 * zeroed summary for today, both when read and when updated.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetStoreTest {
    private Context context;
    private SharedPreferences data;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The file the app's Dart side writes the widget keys into.
        data = context.getSharedPreferences("HomeWidgetPreferences", 0);
        // Baby b1 is the default; the third baby entry has no id.
        data.edit().putString("widget_auth_token", "t").putString("widget_baby_id", "b1")
                .putString("widget_v2_babies", "[{\"id\":\"b1\",\"name\":\"Mia\",\"info\":\"3个月\"},{\"id\":\"b2\",\"name\":\"Leo\"},{\"name\":\"no id\"}]")
                .apply();
    }

    private static String summary(String date, int feedingMl) {
        return "{\"date\":\"" + date + "\",\"feedingMl\":" + feedingMl + ",\"poopCount\":2,\"updatedAt\":5}";
    }

    @Test
    public void perBabyKeysFallBackToThePlainKeyOnlyForTheDefaultBaby() {
        String today = TimeFormats.formatDate(System.currentTimeMillis());
        data.edit().putString("widget_v2_today_summary", summary(today, 90))
                .putString("widget_v2_sleep_start_at", "1700000000000")
                .putString("widget_v2_formula_amount_b2", "300").apply();
        WidgetStore store = new WidgetStore(context);
        // The entry without an id is dropped, leaving two babies.
        assertEquals(2, store.getBabies().size());
        assertEquals("b1", store.resolveBabyId(null));

        // b1, the default, reads the plain summary and sleep keys, and with no amount key gets
        // 120.
        BabyWidgetData first = store.loadState("b1");
        assertEquals("Mia", first.babyName);
        assertEquals(90, first.summary.feedingMl);
        assertEquals(1700000000000L, first.sleepStartAt);
        assertEquals(120, first.formulaAmount);

        // b2 ignores the plain keys, so its summary and sleep start are zero; its stored amount of
        // 300 comes back as 240.
        BabyWidgetData second = store.loadState("b2");
        assertEquals(0, second.summary.feedingMl);
        assertEquals(0L, second.sleepStartAt);
        assertEquals(240, second.formulaAmount);

        // Once a b2-specific summary exists, it is read instead.
        data.edit().putString("widget_v2_today_summary_b2", summary(today, 40)).apply();
        assertEquals(40, store.loadState("b2").summary.feedingMl);
    }

    @Test
    public void lastParamsWithAnUnsetSecondSupplementHashLikeTheirEqual() {
        WidgetLastParams unset = new WidgetLastParams(60, 0, "", "AD", null, "", "");
        // Equal instances with a null fifth argument must hash alike, so hashCode copes with that
        // null.
        assertEquals(new WidgetLastParams(60, 0, "", "AD", null, "", "").hashCode(), unset.hashCode());
    }

    @Test
    public void aSummaryFromAnEarlierDayIsResetForToday() throws Exception {
        data.edit().putString("widget_v2_today_summary", summary("2020-01-01", 90)).apply();
        WidgetStore store = new WidgetStore(context);
        // The stored summary carries an earlier date, so every count and the update time read back
        // as zero under today's date.
        WidgetTodaySummary shown = store.loadState("b1").summary;
        String today = TimeFormats.formatDate(System.currentTimeMillis());
        assertEquals(today, shown.date);
        assertEquals(0, shown.feedingMl);
        assertEquals(0, shown.poopCount);
        assertEquals(0L, shown.updatedAt);

        // The update starts from the reset summary, so only the 15 sleep minutes are saved and the
        // old feeding amount is gone.
        store.updateTodaySummary("b1", new ScheduleAdapter(15, 1, "sleep"));
        WidgetTodaySummary saved = WidgetStore.parseTodaySummary(data.getString("widget_v2_today_summary", null));
        assertEquals(today, saved.date);
        assertEquals(15, saved.sleepMinutes);
        assertEquals(0, saved.feedingMl);
    }
}
