/*
 * Runs the panel widget. On update it asks WidgetPanelRenderer to build a panel for each widget id
 * and applies it through AppWidgetManager. On deletion it removes each id's stored configuration.
 * Custom-action broadcasts are handed to a WidgetActionTask running on its own thread.
 */
package com.bravatix.superdaddy.widget;

import app.widget.WidgetActionTask;
import app.widget.WidgetPanelRenderer;
import app.widget.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import widgetbase.BaseWidgetProvider;

public final class WidgetPanelProvider extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds, final SharedPreferences prefs) {
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, WidgetPanelRenderer.buildPanel(context, appWidgetId));
        }
    }

    @Override
    public final void onDeleted(final Context context, final int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each deleted id's saved settings are dropped along with the widget.
        for (final int id : appWidgetIds) {
            WidgetUtils.removeWidgetConfig(context, id);
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Only this custom action is handled here; every other broadcast is passed to the base
        // class.
        if (Intrinsics.areEqual(intent.getAction(), "com.bravatix.superdaddy.widget.V2")) {
            final PendingResult pending = this.goAsync();
            // goAsync keeps the broadcast open after onReceive returns so the task can run off the
            // main thread. It receives the PendingResult and 2, where the card and grid providers
            // pass 0 and 1.
            new Thread(new WidgetActionTask(context, intent, pending, 2)).start();
        }
        else {
            super.onReceive(context, intent);
        }
    }
}
