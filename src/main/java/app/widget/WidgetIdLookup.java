/*
 * Checks whether one app widget id is registered under a given provider class, as a Kotlin
 * Function1 that takes the class and returns a Boolean. The manager, context and id are fixed at
 * construction, and each invoke asks the manager for that provider's current ids.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class WidgetIdLookup implements Function1<Object, Object> {
    public final AppWidgetManager appWidgetManager;
    public final Context context;
    public final int appWidgetId;

    public WidgetIdLookup(AppWidgetManager appWidgetManager, Context context, int appWidgetId) {
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        this.appWidgetId = appWidgetId;
    }

    // Tells whether the widget id belongs to the given provider class.
    @Override
    public final Object invoke(Object providerClass) {
        boolean found;
        Class provider = (Class) providerClass;
        int[] appWidgetIds = this.appWidgetManager.getAppWidgetIds(new ComponentName(this.context, provider));
        int length = appWidgetIds.length;
        int index = 0;
        while (true) {
            // This is a linear search, and index becomes -1 when the id is absent. For example, id
            // 7 among ids 3 and 5 gives false.
            if (index >= length) {
                index = -1;
                break;
            }
            if (this.appWidgetId == appWidgetIds[index]) {
                break;
            }
            index++;
        }
        found = index >= 0;
        return Boolean.valueOf(found);
    }
}
