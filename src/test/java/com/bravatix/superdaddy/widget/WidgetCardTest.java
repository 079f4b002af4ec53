/*
 * Checks what a placed card widget draws for each module, and which PendingIntent each of its
 * controls carries. Every test seeds the shared widget preferences through WidgetHost, places a
 * fresh card with a module config, redraws every widget, and then reads texts, visibility, alpha,
 * backgrounds and click intents from the rendered view. The seed in setUp fixes one timestamp, so
 * the expected formatted times match what the provider computes. The breast-feeding tests also
 * write a session JSON before drawing, and the diaper test writes a flash entry before drawing.
 */
package com.bravatix.superdaddy.widget;

import com.bravatix.superdaddy.MainActivity;
import static com.bravatix.superdaddy.widget.WidgetHost.intent;
import static com.bravatix.superdaddy.widget.WidgetHost.requestCode;
import static com.bravatix.superdaddy.widget.WidgetHost.shown;
import static com.bravatix.superdaddy.widget.WidgetHost.tap;
import static com.bravatix.superdaddy.widget.WidgetHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import app.widget.TimeFormats;
import app.widget.WidgetUtils;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetCardTest {
    /**
     * TITLE is read against module titles such as 母乳记录, and LAST against the "已记录" or "暂无记录" line.
     * LEFT, RIGHT and END are the breast-feeding side and end controls, as the session test taps
     * them.
     */
    private static final int TITLE = 2131231162, LAST = 2131231158, LEFT = 2131231134, RIGHT = 2131231135, END = 2131231133;
    private WidgetHost launcher;
    private long now;

    @Before
    public void setUp() {
        launcher = new WidgetHost();
        // Taken once, so the seeded record times and the expected strings are built from the same
        // instant.
        now = System.currentTimeMillis();
        // The bottle record is one minute old, so its line reads "今天 <time> 已记录". The sleep record
        // is two days old (2 × 86400000 ms), so its line ends in a date form, "日 已记录". The outdoor
        // start one minute ago makes the outdoor timer run, but no outdoor record exists, so its
        // last line stays "暂无记录".
        launcher.data.edit().putString("widget_auth_token", "t").putString("widget_baby_id", "b1")
                .putString("widget_v2_babies", "[{\"id\":\"b1\",\"name\":\"Mia\"}]")
                .putString("widget_v2_today_summary", "{\"date\":\"" + TimeFormats.formatDate(now) + "\",\"poopCount\":2,"
                        + "\"solidFoodCount\":1,\"supplementText\":\"AD 已吃\",\"recent\":{\"bottle_feeding\":{\"at\":" + (now - 60000)
                        + ",\"value\":\"120ml\"},\"sleep\":{\"at\":" + (now - 2 * 86400000L) + ",\"value\":\"1小时\"}}}")
                .putString("widget_v2_outdoor_start_at", String.valueOf(now - 60000)).commit();
    }

    private View card(String module) {
        // Each call places a new widget with the next id, and updateAllWidgets redraws every
        // placed widget, so earlier cards keep their own views.
        int id = launcher.place(WidgetCardProvider.class);
        launcher.configure(id, "{\"module\":\"" + module + "\"}");
        WidgetUtils.updateAllWidgets(launcher.app);
        return launcher.view(id);
    }

    @Test
    public void eachModuleShowsItsTitleLastRecordAndSection() {
        // Each row holds the module key, its expected title, and the one section ID that must be
        // the only visible one. sleep and outdoor share a section, as do solid_food and
        // supplement.
        Object[][] modules = {
            {"breast_feeding", "母乳记录", 2131231132}, {"bottle_feeding", "瓶喂记录", 2131231126},
            {"sleep", "睡眠记录", 2131231159}, {"outdoor", "户外记录", 2131231159},
            {"solid_food", "辅食记录", 2131231139}, {"poop", "便便记录", 2131231153},
            {"supplement", "补剂记录", 2131231139}, {"diaper", "尿布记录", 2131231144}};
        // The last ID is visible in none of these rows; the diaper flash test below expects it to
        // show while a flash is fresh.
        int[] sections = {2131231126, 2131231132, 2131231159, 2131231139, 2131231153, 2131231144, 2131231148};
        for (Object[] module : modules) {
            View view = card((String) module[0]);
            assertEquals(module[1], text(view, TITLE));
            for (int section : sections) {
                // The message names the module and the section, so a failure points at the exact
                // pair.
                assertEquals(module[0] + " " + section, section == (int) module[2], shown(view, section));
            }
        }
        View bottle = card("bottle_feeding");
        assertEquals("今天 " + TimeFormats.formatTime(now - 60000) + " 已记录", text(bottle, LAST));
        // The stored value "120ml" is split into the number 120, and the mode label shows 奶粉.
        assertEquals("120", text(bottle, 2131231127));
        assertEquals("奶粉", text(bottle, 2131231129));
        assertTrue(text(card("sleep"), LAST).endsWith("日 已记录"));
        assertEquals("开始计时", text(card("sleep"), 2131231160));
        View outdoor = card("outdoor");
        assertEquals("暂无记录", text(outdoor, LAST));
        assertEquals("停止计时", text(outdoor, 2131231160));
        assertTrue(shown(outdoor, 2131231161));
        assertEquals("AD 已吃", text(card("supplement"), 2131231140));
        View solid = card("solid_food");
        assertEquals("1", text(solid, 2131231140));
        assertEquals("次", text(solid, 2131231143));
        assertEquals("2", text(card("poop"), 2131231155));
    }

    @Test
    public void everyControlCarriesItsOwnBroadcastOrDeepLink() {
        // Each module lists every tappable control; 2131231157 opens a deep link, as the bottle
        // check below shows.
        Object[][] controls = {
            {"bottle_feeding", new int[] {2131231157, 2131231129, 2131231128, 2131231130, 2131231131}},
            {"breast_feeding", new int[] {2131231157, LEFT, RIGHT}}, {"sleep", new int[] {2131231157, 2131231160}},
            {"solid_food", new int[] {2131231157, 2131231141}}, {"poop", new int[] {2131231157, 2131231156, 2131231154}},
            {"diaper", new int[] {2131231157, 2131231145, 2131231146, 2131231147}}};
        for (Object[] module : controls) {
            View view = card((String) module[0]);
            Set<Integer> codes = new HashSet<>();
            for (int control : (int[]) module[1]) {
                // PendingIntents whose Intents differ only in extras are the same to the system,
                // so each control needs its own request code or taps would collapse into one.
                codes.add(requestCode(tap(view, control)));
            }
            // The set is as large as the control list only if no two controls of the module share
            // a request code.
            assertEquals(((int[]) module[1]).length, codes.size());
        }
        View bottle = card("bottle_feeding");
        Intent open = intent(tap(bottle, 2131231157));
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("superdaddy://widget/feeding-analysis", open.getDataString());
        Intent minus = intent(tap(bottle, 2131231128));
        // Step buttons broadcast back to the card provider with the V2 action; minus carries delta
        // -10 and the current mode, formula.
        assertEquals(WidgetCardProvider.class.getName(), minus.getComponent().getClassName());
        assertEquals("com.bravatix.superdaddy.widget.V2", minus.getAction());
        assertEquals("step", minus.getStringExtra("act"));
        assertEquals(-10, minus.getIntExtra("delta", 0));
        assertEquals("formula", minus.getStringExtra("method"));
        Intent diaper = intent(tap(card("diaper"), 2131231147));
        assertEquals("onetap", diaper.getStringExtra("act"));
        assertEquals("{\"type\":\"小便\",\"amount\":\"大量\"}", diaper.getStringExtra("data"));
        Intent poop = intent(tap(card("poop"), 2131231156));
        assertEquals("superdaddy://widget/camera?mode=poopAnalysis", poop.getDataString());
    }

    @Test
    public void theDiaperCardFlashesRecordedForTwoSeconds() {
        // The flash is stored as "<millis>|<amount>". Here it is 500 ms old, inside the two-second
        // window, so the flash section replaces the diaper section.
        launcher.data.edit().putString("widget_v2_diaper_flash", (now - 500) + "|大量").commit();
        View flashing = card("diaper");
        assertTrue(shown(flashing, 2131231148));
        assertFalse(shown(flashing, 2131231144));
        assertEquals("已记录 大量", text(flashing, 2131231149));
        // At 2500 ms old the flash has expired and the normal diaper section is back.
        launcher.data.edit().putString("widget_v2_diaper_flash", (now - 2500) + "|大量").commit();
        View after = card("diaper");
        assertFalse(shown(after, 2131231148));
        assertTrue(shown(after, 2131231144));
    }

    private View withSession(String status, String side, int leftSeconds) {
        // The segment started five seconds ago. leftSeconds is the time already counted on the
        // left, which the paused case shows formatted.
        launcher.data.edit().putString("widget_v2_breast_session", "{\"sessionId\":\"s1\",\"babyId\":\"b1\",\"status\":\"" + status
                + "\",\"activeSide\":\"" + side + "\",\"segmentStartedAt\":" + (now - 5000) + ",\"leftSeconds\":" + leftSeconds + "}").commit();
        return card("breast_feeding");
    }

    @Test
    public void aRunningSideDisablesTheOtherAndTheEndNeedsASession() {
        View idle = card("breast_feeding");
        assertEquals("左·开始", text(idle, 2131231151));
        assertEquals("右·开始", text(idle, 2131231152));
        // Without a session, END carries no PendingIntent and is dimmed to alpha 0.45.
        assertNull(tap(idle, END));
        assertEquals(0.45f, idle.findViewById(END).getAlpha(), 0.001f);

        // While the right side runs, it shows 暂停 with a different background resource than the
        // left. The left side is disabled with no intent and alpha 0.45, and END sends breast_end.
        View running = withSession("running", "right", 0);
        assertEquals("暂停", text(running, 2131231152));
        assertEquals(2131165436, shadowOf(running.findViewById(RIGHT).getBackground()).getCreatedFromResId());
        assertEquals(2131165435, shadowOf(running.findViewById(LEFT).getBackground()).getCreatedFromResId());
        assertNull(tap(running, LEFT));
        assertEquals(0.45f, running.findViewById(LEFT).getAlpha(), 0.001f);
        PendingIntent right = tap(running, RIGHT);
        assertEquals("right", intent(right).getStringExtra("side"));
        assertEquals("breast_end", intent(tap(running, END)).getStringExtra("act"));

        // Paused on the left with 70 s counted gives "01:10" (1 min 10 s), and both sides can be
        // tapped again.
        View paused = withSession("paused", "left", 70);
        assertEquals("继续", text(paused, 2131231151));
        assertEquals("01:10", text(paused, 2131231137));
        assertNotNull(tap(paused, LEFT));
        assertNotNull(tap(paused, RIGHT));
    }
}
