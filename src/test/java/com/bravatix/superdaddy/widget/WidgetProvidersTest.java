/*
 * Checks the provider lifecycle with all three widget kinds placed together. updateAllWidgets
 * redraws every placed widget from the current summary. A delete broadcast for one widget removes
 * only that widget's cfg_<id> entry.
 */
package com.bravatix.superdaddy.widget;

import static com.bravatix.superdaddy.widget.WidgetHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import app.widget.WidgetUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {
    @Test
    public void removingAWidgetDropsItsConfigAndUpdateAllRedrawsEveryWidget() {
        WidgetHost launcher = new WidgetHost();
        int card = launcher.place(WidgetCardProvider.class);
        int grid = launcher.place(WidgetGridProvider.class);
        int panel = launcher.place(WidgetPanelProvider.class);
        launcher.configure(card, "{\"module\":\"poop\"}");
        launcher.configure(panel, "{\"actions\":[\"poop\"]}");
        WidgetUtils.updateAllWidgets(launcher.app);
        // No summary is stored yet, so the poop count reads 0. The grid has no config, so it shows
        // its default first cell, 母乳.
        assertEquals("0", text(launcher.view(card), 2131231155));
        assertEquals("母乳", text(launcher.view(grid), WidgetUtils.gridNameIds[0]));

        // A summary without a date field is still used: after the redraw the card reads 4 and the
        // panel 4次.
        launcher.data.edit().putString("widget_v2_today_summary", "{\"poopCount\":4}").commit();
        WidgetUtils.updateAllWidgets(launcher.app);
        assertEquals("4", text(launcher.view(card), 2131231155));
        assertEquals("4次", text(launcher.view(panel), 2131231294));

        // The system tells the provider that the launcher removed the widget.
        launcher.app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(new ComponentName(launcher.app, WidgetCardProvider.class))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, card));
        // The broadcast is delivered on the main looper, so it must be idled before the receiver's
        // effect can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences configs = launcher.app.getSharedPreferences("widget_v2_config", 0);
        // Only the deleted card's config is gone; the panel's stays.
        assertFalse(configs.contains("cfg_" + card));
        assertTrue(configs.contains("cfg_" + panel));
    }
}
