/*
 * Runs the card widget. On update it builds fresh views for each widget id through
 * WidgetCardRenderer and pushes them with AppWidgetManager. On deletion it drops each id's stored
 * configuration. Broadcasts with the provider's custom action are handed to a WidgetActionTask on
 * a new thread.
 */
package com.bravatix.superdaddy.widget;

import app.widget.WidgetActionTask;
import app.widget.WidgetCardRenderer;
import app.widget.WidgetUtils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import widgetbase.BaseWidgetProvider;

public final class WidgetCardProvider extends BaseWidgetProvider {
    public static final int requestCode = 0;

    @Override
    public final void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds, final SharedPreferences prefs) {
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, WidgetCardRenderer.buildCardViews(context, appWidgetId));
        }
    }

    @Override
    public final void onDeleted(final Context context, final int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (final int id : appWidgetIds) {
            // Each removed id loses its saved configuration, so none outlives its widget.
            WidgetUtils.removeWidgetConfig(context, id);
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Only the custom action is handled here; every other broadcast goes to the base class
        // unchanged.
        if (Intrinsics.areEqual(intent.getAction(), "com.bravatix.superdaddy.widget.V2")) {
            // goAsync keeps the broadcast alive after onReceive returns, so the work can leave the
            // main thread. The PendingResult travels with the task, and this provider passes 0
            // where the grid and panel providers pass 1 and 2.
            final PendingResult pending = this.goAsync();
            new Thread(new WidgetActionTask(context, intent, pending, 0)).start();
        }
        else {
            super.onReceive(context, intent);
        }
    }
}
