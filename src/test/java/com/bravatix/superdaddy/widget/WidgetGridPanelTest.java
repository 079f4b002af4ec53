/*
 * Checks rendering and click intents of the grid and panel widgets. The grid has five shortcut
 * cells; its configured shortcuts decide each cell's name, icon and deep link, and the cells left
 * over are hidden. The panel reads a baby from its config and draws a header, a reminder line,
 * status sections and action sections. Those parts come from that baby's own keys: the avatar, the
 * per-baby summary and the sleep start time. setUp seeds all these keys for b2, so the panel test
 * shows data the default baby b1 does not have.
 */
package com.bravatix.superdaddy.widget;

import com.bravatix.superdaddy.MainActivity;
import static com.bravatix.superdaddy.widget.WidgetHost.intent;
import static com.bravatix.superdaddy.widget.WidgetHost.shown;
import static com.bravatix.superdaddy.widget.WidgetHost.tap;
import static com.bravatix.superdaddy.widget.WidgetHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import app.widget.TimeFormats;
import app.widget.WidgetUtils;
import com.bravatix.superdaddy.R;
import java.io.ByteArrayOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetGridPanelTest {
    private WidgetHost launcher;
    private long now;

    @Before
    public void setUp() {
        launcher = new WidgetHost();
        now = System.currentTimeMillis();
        // A 40×30 red PNG, Base64-encoded, is stored as b2's avatar, so the panel header has a
        // drawable to show.
        Bitmap avatar = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.PNG, 100, png);
        // b2's summary has three diapers, 125 sleep minutes and a sleep ten minutes old (600000
        // ms). Its sleep start one minute ago makes b2's sleep timer run.
        launcher.data.edit().putString("widget_auth_token", "t").putString("widget_baby_id", "b1")
                .putString("widget_v2_babies", "[{\"id\":\"b1\",\"name\":\"Mia\",\"info\":\"3个月\"},{\"id\":\"b2\",\"name\":\"Leo\"}]")
                .putString("widget_v2_baby_avatar_b2", Base64.encodeToString(png.toByteArray(), 0))
                .putString("widget_v2_today_summary_b2", "{\"date\":\"" + TimeFormats.formatDate(now) + "\",\"diaperCount\":3,"
                        + "\"sleepMinutes\":125,\"recent\":{\"sleep\":{\"at\":" + (now - 600000) + ",\"value\":\"1小时\"}}}")
                .putString("widget_v2_sleep_start_at_b2", String.valueOf(now - 60000)).commit();
    }

    @Test
    public void theGridShowsTheConfiguredShortcutsAndOpensTheirDeepLinks() {
        int id = launcher.place(WidgetGridProvider.class);
        // Only three shortcuts are configured, so cells 3 and 4 are hidden.
        launcher.configure(id, "{\"shortcuts\":[\"sleep\",\"poop\",\"breast\"]}");
        WidgetUtils.updateAllWidgets(launcher.app);
        View grid = launcher.view(id);
        String[][] expected = {{"睡眠", "/nfc-record/sleep"}, {"便便", "/widget-record/poop"}, {"母乳", "/record/breast"}};
        for (int cell = 0; cell < 3; cell++) {
            assertEquals(expected[cell][0], text(grid, WidgetUtils.gridNameIds[cell]));
            Intent open = intent(tap(grid, WidgetUtils.gridCellIds[cell]));
            assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("superdaddy://widget" + expected[cell][1], open.getDataString());
        }
        assertFalse(shown(grid, WidgetUtils.gridCellIds[3]));
        assertFalse(shown(grid, WidgetUtils.gridCellIds[4]));
        assertEquals(R.drawable.widget_icon_sleep, shadowOf(((ImageView) grid.findViewById(WidgetUtils.gridIconIds[0])).getDrawable()).getCreatedFromResId());

        // A config that is not JSON falls back to the default grid: all five cells, the first
        // being 母乳.
        launcher.configure(id, "not json");
        WidgetUtils.updateAllWidgets(launcher.app);
        assertEquals("母乳", text(launcher.view(id), WidgetUtils.gridNameIds[0]));
        assertTrue(shown(launcher.view(id), WidgetUtils.gridCellIds[4]));
    }

    @Test
    public void thePanelShowsHeaderRemindersAndSectionsFromItsConfig() {
        int id = launcher.place(WidgetPanelProvider.class);
        // The panel is pinned to b2 with two status sections, four action sections and a
        // supplement name.
        launcher.configure(id, "{\"babyId\":\"b2\",\"status\":[\"sleep\",\"diaper\"],\"actions\":[\"sleep\",\"bottle_feeding\",\"supplement\",\"diaper\"],\"supplementName\":\"AD\"}");
        WidgetUtils.updateAllWidgets(launcher.app);
        View panel = launcher.view(id);
        assertEquals("Leo", text(panel, 2131231278));
        assertNotNull(((ImageView) panel.findViewById(2131231227)).getDrawable());
        assertEquals("瓶喂切换为母乳", text(panel, 2131231293));
        assertEquals("mode", intent(tap(panel, 2131231293)).getStringExtra("act"));
        assertEquals("superdaddy://widget/records", intent(tap(panel, 2131231272)).getDataString());
        // Refresh broadcasts back to the panel provider and carries the panel's baby, b2, not the
        // app's b1.
        Intent refresh = intent(tap(panel, 2131231283));
        assertEquals("refresh", refresh.getStringExtra("act"));
        assertEquals("b2", refresh.getStringExtra("babyId"));
        assertEquals(WidgetPanelProvider.class.getName(), refresh.getComponent().getClassName());

        // Status sections follow the config order. Sleep shows the recent value and its age,
        // 600000 ms as "10分钟前". Diaper shows today's count, "3次", labelled 最近一次.
        assertEquals("睡眠", text(panel, 2131231259));
        assertEquals("1小时", text(panel, 2131231265));
        assertEquals("距现在 10分钟前", text(panel, 2131231262));
        assertEquals("尿布记录", text(panel, 2131231260));
        assertEquals("3次", text(panel, 2131231266));
        assertEquals("最近一次", text(panel, 2131231263));

        // b2's sleep start time makes the sleep action show 结束, and its tap sends a timer
        // broadcast.
        assertEquals("睡眠", text(panel, 2131231279));
        assertTrue(shown(panel, 2131231268));
        assertEquals("结束", text(panel, 2131231229));
        assertEquals("timer", intent(tap(panel, 2131231229)).getStringExtra("act"));
        // The bottle action shows formula mode and a 120ml amount, and its plus step carries delta
        // 10.
        assertEquals("奶粉⇄", text(panel, 2131231230));
        assertEquals("120ml", text(panel, 2131231238));
        assertEquals(10, intent(tap(panel, 2131231246)).getIntExtra("delta", 0));
        // The supplement button takes the configured name, and its one-tap data builds the tip
        // from it.
        assertEquals("AD", text(panel, 2131231231));
        assertEquals("{\"supplement\":\"AD\",\"tip\":\"按时补充AD\"}", intent(tap(panel, 2131231231)).getStringExtra("data"));
        assertFalse(shown(panel, 2131231235));
        assertEquals("3次", text(panel, 2131231297));
        assertNull(tap(panel, 2131231252));

        // A last status stamped now replaces the reminder text on the next redraw.
        launcher.data.edit().putString("widget_v2_last_status", "{\"text\":\"已保存\",\"at\":" + now + "}").commit();
        WidgetUtils.updateAllWidgets(launcher.app);
        assertEquals("已保存", text(launcher.view(id), 2131231293));
    }
}
