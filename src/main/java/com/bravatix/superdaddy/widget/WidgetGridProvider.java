/*
 * Runs the grid widget. On update each widget id gets new views from WidgetUtils.buildGridViews,
 * applied through AppWidgetManager. On deletion each id's saved configuration is removed.
 * Broadcasts carrying the custom action are handed to a WidgetActionTask on a separate thread.
 */
package com.bravatix.superdaddy.widget;

import app.widget.WidgetActionTask;
import app.widget.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import widgetbase.BaseWidgetProvider;

public final class WidgetGridProvider extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds, final SharedPreferences prefs) {
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, WidgetUtils.buildGridViews(context, appWidgetId));
        }
    }

    @Override
    public final void onDeleted(final Context context, final int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Clearing the stored configuration per id keeps no settings for widgets that are gone.
        for (final int id : appWidgetIds) {
            WidgetUtils.removeWidgetConfig(context, id);
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any other action goes to the base class untouched.
        if (Intrinsics.areEqual(intent.getAction(), "com.bravatix.superdaddy.widget.V2")) {
            // goAsync lets onReceive return while the thread works; the PendingResult is passed to
            // the task along with 1, the value this provider uses where card passes 0 and panel 2.
            final PendingResult pending = this.goAsync();
            new Thread(new WidgetActionTask(context, intent, pending, 1)).start();
        }
        else {
            super.onReceive(context, intent);
        }
    }
}
