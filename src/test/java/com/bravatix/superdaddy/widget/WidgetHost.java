/*
 * Stands in for a home-screen launcher inside Robolectric. place() allocates a widget id and binds
 * it to a provider, and configure() writes that widget's config JSON. view() returns what the
 * AppWidgetManager shadow last rendered for an id. The static helpers read text, visibility and
 * the click PendingIntent from any rendered view, and unwrap its Intent and request code. One
 * instance shares the app's HomeWidgetPreferences with the code under test, so the tests seed data
 * through it.
 */
package com.bravatix.superdaddy.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;

/** Plays the launcher: places widgets through the AppWidgetManager and reads what they show. */
final class WidgetHost {
    final Application app = RuntimeEnvironment.getApplication();
    final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    final AppWidgetHost host = new AppWidgetHost(app, 1024);
    /** The file the app's Dart side writes the widget data into. */
    final SharedPreferences data = app.getSharedPreferences("HomeWidgetPreferences", 0);
    /**
     * Ids start at 1 for each instance and rise with each place().
     */
    private int nextId = 1;

    WidgetHost() {
        // Lets bindAppWidgetIdIfAllowed succeed without a user prompt.
        shadowOf(manager).setAllowedToBindAppWidgets(true);
    }

    int place(Class<?> provider) {
        // The shadow hands out the chosen id, so ids are predictable and distinct within one host.
        shadowOf(host).setAppWidgetIdToAllocate(nextId++);
        int id = host.allocateAppWidgetId();
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(app, provider));
        return id;
    }

    /** Stores a widget's config as the config screen saves it. */
    void configure(int id, String json) {
        app.getSharedPreferences("widget_v2_config", 0).edit().putString("cfg_" + id, json).commit();
    }

    View view(int id) {
        // The view built from the provider's latest RemoteViews for that id, replaced on each
        // update.
        return shadowOf(manager).getViewFor(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static PendingIntent tap(View root, int id) {
        // Applied RemoteViews keep a click PendingIntent on the view under this framework id. A
        // control without one yields null, which the tests use to assert a disabled control.
        int tag = Resources.getSystem().getIdentifier("pending_intent_tag", "id", "android");
        return (PendingIntent) root.findViewById(id).getTag(tag);
    }

    static Intent intent(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getSavedIntent();
    }

    static int requestCode(PendingIntent pendingIntent) {
        return shadowOf(pendingIntent).getRequestCode();
    }
}
