/*
 * Drives WidgetConfigActivity as a launcher would, with the configure action and a widget id, for
 * card, grid and panel widgets. Each test clicks the screen's module, baby, shortcut, status or
 * section buttons, then saves or cancels. It then checks the JSON stored under cfg_<id>, the
 * activity result and the redrawn widget. The button maps exposed by the activity (babyButtons,
 * cardButtons, gridButtons, statusButtons, panelButtons) are what the clicks go through.
 */
package com.bravatix.superdaddy.widget;

import static com.bravatix.superdaddy.widget.WidgetHost.shown;
import static com.bravatix.superdaddy.widget.WidgetHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigActivityTest {
    private WidgetHost launcher;

    @Before
    public void setUp() {
        launcher = new WidgetHost();
        // Two babies are listed, and the app's current baby is b1.
        launcher.data.edit().putString("widget_baby_id", "b1")
                .putString("widget_v2_babies", "[{\"id\":\"b1\",\"name\":\"Mia\"},{\"id\":\"b2\",\"name\":\"Leo\"}]").commit();
    }

    /** Opens the config screen as the launcher does for a newly placed widget. */
    private WidgetConfigActivity open(int id) {
        // setup() takes the activity through create, start and resume, so its buttons are built
        // before any click.
        Intent intent = new Intent("android.appwidget.action.APPWIDGET_CONFIGURE").putExtra("appWidgetId", id);
        return Robolectric.buildActivity(WidgetConfigActivity.class, intent).setup().get();
    }

    private JSONObject saved(int id) throws Exception {
        // Throws if nothing was saved for the id, because the JSONObject is built from a null
        // string.
        return new JSONObject(launcher.app.getSharedPreferences("widget_v2_config", 0).getString("cfg_" + id, null));
    }

    @Test
    public void withoutAWidgetIdTheScreenCloses() {
        // With no widget id extra the screen finishes at once.
        assertTrue(Robolectric.buildActivity(WidgetConfigActivity.class).setup().get().isFinishing());
    }

    @Test
    public void theCardScreenSavesItsModuleAndBabyAndRedrawsTheWidget() throws Exception {
        int id = launcher.place(WidgetCardProvider.class);
        WidgetConfigActivity screen = open(id);
        assertEquals("自定义小卡设置", text(screen.getWindow().getDecorView(), 2131230824));
        // The empty key comes first, then the babies in list order. The empty entry is selected
        // for a new widget even though the app's baby is b1, and it is saved as an empty babyId.
        assertEquals("[, b1, b2]", screen.babyButtons.keySet().toString());
        assertTrue(screen.babyButtons.get("").isSelected());
        assertFalse(shown(screen.getWindow().getDecorView(), 2131230822));
        // bottle_feeding is preselected for a card with no config, and module buttons are
        // single-choice: picking sleep deselects it.
        assertTrue(screen.cardButtons.get("bottle_feeding").isSelected());
        screen.cardButtons.get("sleep").performClick();
        assertTrue(screen.cardButtons.get("sleep").isSelected());
        assertFalse(screen.cardButtons.get("bottle_feeding").isSelected());
        screen.babyButtons.get("b2").performClick();
        // 2131230812 is the save button. Saving writes the config, returns RESULT_OK with the id,
        // finishes, and redraws the widget with the new module's title.
        screen.findViewById(2131230812).performClick();

        JSONObject config = saved(id);
        assertEquals("b2", config.getString("babyId"));
        assertEquals("sleep", config.getString("module"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra("appWidgetId", 0));
        assertTrue(screen.isFinishing());
        assertEquals("睡眠记录", text(launcher.view(id), 2131231162));

        // Reopening restores the saved baby; 2131230810 cancels with RESULT_CANCELED.
        WidgetConfigActivity again = open(id);
        assertTrue(again.babyButtons.get("b2").isSelected());
        again.findViewById(2131230810).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theGridScreenCapsItsPicksAndSavesFollowTheApp() throws Exception {
        int id = launcher.place(WidgetGridProvider.class);
        WidgetConfigActivity screen = open(id);
        assertEquals("快捷记录设置", text(screen.getWindow().getDecorView(), 2131230824));
        // A new grid starts with five of five shortcuts picked. A sixth is refused with a toast
        // and is not added.
        assertEquals("已选 5/5", text(screen.getWindow().getDecorView(), 2131230819));
        screen.gridButtons.get("outdoor").performClick();
        assertEquals("最多选择 5 个", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.selectedShortcuts.contains("outdoor"));
        // Removing poop frees a slot, and outdoor is appended at the end, so the saved order keeps
        // the other four as they were.
        screen.gridButtons.get("poop").performClick();
        screen.gridButtons.get("outdoor").performClick();
        // Three status items are already picked by default, so a fourth is refused.
        screen.statusButtons.get("poop").performClick();
        assertEquals("最多选择 3 个", ShadowToast.getTextOfLatestToast());
        screen.findViewById(2131230812).performClick();

        JSONObject config = saved(id);
        // The baby was never touched, so "" is saved: the grid follows the app's baby.
        assertEquals("", config.getString("babyId"));
        assertEquals("[\"breast\",\"feeding\",\"sleep\",\"diaper\",\"outdoor\"]", config.getJSONArray("shortcuts").toString());
        assertEquals("[\"breast_feeding\",\"bottle_feeding\",\"sleep\"]", config.getJSONArray("status").toString());
        // The fifth cell (index 4) now shows outdoor's name, 户外.
        assertEquals("户外", text(launcher.view(id), com.bravatix.superdaddy.R.id.widget_grid_name_4));
    }

    @Test
    public void thePanelScreenCapsItsSectionsAndSavesTheNames() throws Exception {
        int id = launcher.place(WidgetPanelProvider.class);
        WidgetConfigActivity screen = open(id);
        assertEquals("记录面板设置", text(screen.getWindow().getDecorView(), 2131230824));
        // The panel already holds four sections. Removing diaper and then adding poop puts poop
        // last.
        screen.panelButtons.get("poop").performClick();
        assertEquals("最多选择 4 个", ShadowToast.getTextOfLatestToast());
        screen.panelButtons.get("diaper").performClick();
        screen.panelButtons.get("poop").performClick();
        assertEquals("已选 4/4", text(screen.getWindow().getDecorView(), 2131230806));
        ((EditText) screen.findViewById(2131230815)).setText("  AD  ");
        // The supplement name is saved trimmed, so "  AD  " becomes "AD".
        screen.findViewById(2131230812).performClick();

        JSONObject config = saved(id);
        assertEquals("[\"breast_feeding\",\"bottle_feeding\",\"sleep\",\"poop\"]", config.getJSONArray("actions").toString());
        assertEquals("AD", config.getString("supplementName"));
        assertEquals("记录", text(launcher.view(id), 2131231232));
    }

    @Test
    public void withoutBabiesTheScreenShowsItsEmptyState() {
        // With no baby list, the empty state shows and no baby buttons exist. selectedBabyId stays
        // null even though the stored config names b1, while the stored module is still
        // preselected.
        launcher.data.edit().remove("widget_v2_babies").commit();
        int id = launcher.place(WidgetCardProvider.class);
        launcher.configure(id, "{\"babyId\":\"b1\",\"module\":\"poop\"}");
        WidgetConfigActivity screen = open(id);
        assertTrue(shown(screen.getWindow().getDecorView(), 2131230809));
        assertTrue(screen.babyButtons.isEmpty());
        assertNull(screen.selectedBabyId);
        assertTrue(screen.cardButtons.get("poop").isSelected());
    }
}
