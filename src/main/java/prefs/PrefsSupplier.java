package prefs;

import android.content.Context;

import app.widget.WidgetStore;
import kotlin.jvm.functions.Function0;

/**
 * Opens the widget data file for a WidgetStore: the file the home_widget base provider hands to
 * onUpdate and the app's Dart side writes the widget keys into.
 */
public final class PrefsSupplier implements Function0<Object> {
    public final WidgetStore store;

    public PrefsSupplier(WidgetStore store) {
        this.store = store;
    }

    @Override
    public Object invoke() {
        // The name must stay "HomeWidgetPreferences": another name opens an empty file and the
        // widget finds no keys.
        return store.context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
    }
}
