/*
 * Handles the two buttons of the widget setup screen. An actionType of 0 just finishes the
 * activity. Every other value gathers the activity's selections and three trimmed text fields,
 * writes them as one JSON string to the "widget_v2_config" preferences, redraws the widget with
 * the renderer of whichever provider owns the id, and returns RESULT_OK. The preferences are
 * written before any views are built, so a renderer that reads the stored entry sees the new
 * choices.
 */
package app.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RemoteViews;

import text.StringConcat;

import com.bravatix.superdaddy.widget.WidgetCardProvider;
import com.bravatix.superdaddy.widget.WidgetConfigActivity;
import com.bravatix.superdaddy.widget.WidgetGridProvider;
import com.bravatix.superdaddy.widget.WidgetPanelProvider;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigActionListener implements View.OnClickListener {
    /**
     * Zero means cancel; any other value means save and apply.
     */
    public final int actionType;
    public final WidgetConfigActivity activity;

    public ConfigActionListener(WidgetConfigActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (this.actionType) {
                case 0:
                    // Finishing without setting a result leaves RESULT_CANCELED, which the widget
                    // host treats as an aborted setup.
                    activity.finish();
                    return;
                default: {
                    String babyId = activity.selectedBabyId;
                    String module = activity.selectedModuleId;
                    // The selections are capped at 3 status items, 5 shortcuts and 4 actions, keep
                    // the order they were tapped in, and are filled up from the default lists.
                    List status = WidgetConfigActivity.mergeLimited(activity.selectedStatusIds, WidgetConfig.DEFAULT_STATUS_IDS, 3);
                    List shortcuts = WidgetConfigActivity.mergeLimited(activity.selectedShortcuts, WidgetConfig.DEFAULT_SHORTCUT_IDS, 5);
                    List actions = WidgetConfigActivity.mergeLimited(activity.selectedActionIds, WidgetConfig.DEFAULT_ACTION_IDS, 4);
                    // Kotlin trim drops leading and trailing whitespace, so "  rice " is saved as
                    // "rice", and an untouched field is saved as an empty string.
                    String solidFoodName = StringsKt.trim(((EditText) activity.findViewById(2131230814)).getText().toString()).toString();
                    String supplementName = StringsKt.trim(((EditText) activity.findViewById(2131230815)).getText().toString()).toString();
                    String supplementName2 = StringsKt.trim(((EditText) activity.findViewById(2131230816)).getText().toString()).toString();
                    new WidgetConfig(babyId, module, status, shortcuts, actions, solidFoodName, supplementName, supplementName2);
                    int configWidgetId = activity.appWidgetId;
                    JSONObject object = new JSONObject();
                    // A null baby id is written as an empty string because org.json drops a key
                    // whose value is null; NameChangeListener maps an empty id back to null.
                    object.put("babyId", babyId == null ? "" : babyId);
                    object.put("module", module);
                    object.put("status", new JSONArray((Collection) status));
                    object.put("shortcuts", new JSONArray((Collection) shortcuts));
                    object.put("actions", new JSONArray((Collection) actions));
                    object.put("solidFoodName", solidFoodName);
                    object.put("supplementName", supplementName);
                    object.put("supplementName2", supplementName2);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so a read made right after already sees the new entry.
                    activity.getSharedPreferences("widget_v2_config", Context.MODE_PRIVATE).edit()
                            .putString(StringConcat.concat("cfg_", configWidgetId), object.toString()).apply();
                    int widgetId = activity.appWidgetId;
                    AppWidgetManager manager = AppWidgetManager.getInstance(activity);
                    // The lookup is tried with the card, grid and panel provider classes in that
                    // order, and the first that answers true decides which renderer builds the
                    // views.
                    WidgetIdLookup matcher = new WidgetIdLookup(manager, activity, widgetId);
                    RemoteViews views = null;
                    WidgetKind kind;
                    if ((Boolean) matcher.invoke(WidgetCardProvider.class)) {
                        kind = WidgetKind.CARD;
                    } else if ((Boolean) matcher.invoke(WidgetGridProvider.class)) {
                        kind = WidgetKind.GRID;
                    } else if ((Boolean) matcher.invoke(WidgetPanelProvider.class)) {
                        kind = WidgetKind.PANEL;
                    } else {
                        // When no provider matches, nothing is redrawn, but the setup still
                        // finishes with RESULT_OK below.
                        kind = null;
                    }
                    if (kind != null) {
                        switch (kind) {
                            case CARD:
                                views = WidgetCardRenderer.buildCardViews(activity, widgetId);
                                break;
                            case GRID:
                                views = WidgetUtils.buildGridViews(activity, widgetId);
                                break;
                            case PANEL:
                                views = WidgetPanelRenderer.buildPanel(activity, widgetId);
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                    }
                    if (views != null) {
                        AppWidgetManager.getInstance(activity).updateAppWidget(activity.appWidgetId, views);
                    }
                    // The host keeps the new widget only if the result is RESULT_OK and carries
                    // EXTRA_APPWIDGET_ID.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, activity.appWidgetId));
                    activity.finish();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // checked exceptions such as JSONException are rethrown unchecked
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
