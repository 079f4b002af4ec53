package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import com.bravatix.superdaddy.MainActivity;
import com.bravatix.superdaddy.R;
import com.bravatix.superdaddy.widget.WidgetCardProvider;
import com.bravatix.superdaddy.widget.WidgetGridProvider;
import com.bravatix.superdaddy.widget.WidgetPanelProvider;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.timer.sync.TimerSyncHandler;
import kotlin.Pair;
import widget.WidgetJson;

/**
 * Shared widget helpers: per-baby preference keys, the per-widget config stored by the config
 * screen, the intents behind every widget control, and the grid widget's views.
 */
public final class WidgetUtils {
    /**
     * The three arrays run in parallel: index i of each names the same cell, so they must keep the
     * same length and order.
     */
    public static final int[] gridCellIds = {R.id.widget_grid_cell_0, R.id.widget_grid_cell_1, R.id.widget_grid_cell_2, R.id.widget_grid_cell_3, R.id.widget_grid_cell_4};
    public static final int[] gridIconIds = {R.id.widget_grid_icon_0, R.id.widget_grid_icon_1, R.id.widget_grid_icon_2, R.id.widget_grid_icon_3, R.id.widget_grid_icon_4};
    public static final int[] gridNameIds = {R.id.widget_grid_name_0, R.id.widget_grid_name_1, R.id.widget_grid_name_2, R.id.widget_grid_name_3, R.id.widget_grid_name_4};

    private WidgetUtils() {}

    /**
     * The per-baby form of a preference key, as the app writes it: key + "_" + babyId. A null or
     * empty id gives the plain key, which serves the default baby.
     */
    public static String keyFor(String key, String babyId) {
        if (babyId == null || babyId.length() == 0) {
            return key;
        }
        return key + "_" + babyId;
    }

    /**
     * The config the config screen saved as cfg_<id> in widget_v2_config, or the defaults when none
     * is stored or it does not parse. A stored "" baby means "follow the app" (null); an unknown
     * module becomes bottle_feeding; each list falls back to its default when missing or empty and
     * is cut to the 3 / 5 / 4 rows the widgets have.
     */
    public static WidgetConfig loadWidgetConfig(Context context, int appWidgetId, WidgetKind kind) {
        String stored = context.getSharedPreferences("widget_v2_config", Context.MODE_PRIVATE).getString("cfg_" + appWidgetId, null);
        JSONObject json = null;
        if (stored != null) {
            try {
                json = new JSONObject(stored);
            } catch (Exception e) {
                json = null;
            }
        }
        if (json == null) {
            return new WidgetConfig(null, "bottle_feeding", WidgetConfig.DEFAULT_STATUS_IDS, WidgetConfig.DEFAULT_SHORTCUT_IDS, WidgetConfig.DEFAULT_ACTION_IDS, "", "", "");
        }
        // optString gives "" for a missing key, so a missing babyId also means following the app.
        String babyId = json.optString("babyId");
        String module = json.optString("module");
        // Checked against CardOption.MODULES, so a module later dropped from that list falls back
        // on the next load.
        if (findModuleByKey(module) == null) {
            module = "bottle_feeding";
        }
        return new WidgetConfig(babyId.length() == 0 ? null : babyId, module,
                readIds(json.optJSONArray("status"), WidgetConfig.DEFAULT_STATUS_IDS, 3),
                readIds(json.optJSONArray("shortcuts"), WidgetConfig.DEFAULT_SHORTCUT_IDS, 5),
                readIds(json.optJSONArray("actions"), WidgetConfig.DEFAULT_ACTION_IDS, 4),
                json.optString("solidFoodName"), json.optString("supplementName"), json.optString("supplementName2"));
    }

    private static List readIds(JSONArray array, List defaults, int limit) {
        ArrayList ids = new ArrayList();
        // Stops once limit ids are taken, and blank entries do not count toward it. optString
        // turns non-string entries into their string form.
        for (int index = 0; array != null && index < array.length() && ids.size() < limit; index++) {
            String id = array.optString(index);
            if (id.length() > 0) {
                ids.add(id);
            }
        }
        // When nothing usable is found, the shared default list itself is returned, not a copy.
        return ids.isEmpty() ? defaults : ids;
    }

    /** Drops the stored config of a removed widget. */
    public static void removeWidgetConfig(Context context, int appWidgetId) {
        // apply() writes to disk in the background, but reads in this process see the removal at
        // once.
        context.getSharedPreferences("widget_v2_config", Context.MODE_PRIVATE).edit().remove("cfg_" + appWidgetId).apply();
    }

    /**
     * Redraws every placed widget: each card, grid and panel widget the launcher has placed is
     * rendered again from the stored data. Needs no Looper, so it runs on any thread.
     */
    public static void updateAllWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int id : manager.getAppWidgetIds(new ComponentName(context, WidgetCardProvider.class))) {
            // Each updateAppWidget replaces the widget's views in full, so every renderer must set
            // all the views it needs.
            manager.updateAppWidget(id, WidgetCardRenderer.buildCardViews(context, id));
        }
        for (int id : manager.getAppWidgetIds(new ComponentName(context, WidgetGridProvider.class))) {
            manager.updateAppWidget(id, buildGridViews(context, id));
        }
        for (int id : manager.getAppWidgetIds(new ComponentName(context, WidgetPanelProvider.class))) {
            manager.updateAppWidget(id, WidgetPanelRenderer.buildPanel(context, id));
        }
    }

    /**
     * The grid widget: the configured shortcuts (up to 5), each with its icon and name, opening
     * superdaddy://widget + its deep link path. Unused cells are hidden.
     */
    public static RemoteViews buildGridViews(Context context, int appWidgetId) {
        WidgetConfig config = loadWidgetConfig(context, appWidgetId, WidgetKind.GRID);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_grid);
        // Request codes are the widget id * 1000 + the cell, so the same shortcut on two grid
        // widgets gets separate PendingIntents.
        RequestCodes requestCodes = new RequestCodes(appWidgetId, 0);
        int cell = 0;
        for (Object id : config.shortcutIds) {
            GridOption option = findShortcut((String) id);
            // Unknown ids use no cell, so later shortcuts move up. Shortcuts beyond the fifth cell
            // are ignored.
            if (option == null || cell >= gridCellIds.length) {
                continue;
            }
            views.setViewVisibility(gridCellIds[cell], View.VISIBLE);
            views.setImageViewResource(gridIconIds[cell], option.iconRes);
            views.setTextViewText(gridNameIds[cell], option.name);
            // The code uses the cell index, not the shortcut's list position. For example, widget
            // 7, cell 2 gives 7002.
            int requestCode = ((Number) requestCodes.valueAt(cell)).intValue();
            views.setOnClickPendingIntent(gridCellIds[cell], buildRoutePendingIntent(requestCode, option.deepLinkPath, context));
            cell++;
        }
        // Hides every cell not filled above; with 3 shortcuts, cells 3 and 4 are hidden.
        for (; cell < gridCellIds.length; cell++) {
            views.setViewVisibility(gridCellIds[cell], View.GONE);
        }
        return views;
    }

    private static GridOption findShortcut(String id) {
        for (Object item : GridOption.SHORTCUTS) {
            if (((GridOption) item).id.equals(id)) {
                return (GridOption) item;
            }
        }
        return null;
    }

    /** The module with this id, or null. */
    public static CardOption findModuleByKey(String key) {
        for (Object item : CardOption.MODULES) {
            if (((CardOption) item).id.equals(key)) {
                return (CardOption) item;
            }
        }
        return null;
    }

    /**
     * The latest record of a module today: the bottle card reads the record of the current bottle
     * mode, and solid food, poop and diaper also count the last-at times the one-tap records stamp.
     */
    public static RecentRecord recentRecord(CardOption card, BabyWidgetData snapshot) {
        WidgetTodaySummary summary = snapshot.summary;
        // In breast mode the bottle card reads the breast-milk bottle entry, which
        // buildTodaySummary keys apart from formula.
        String type = card.id.equals("bottle_feeding") && snapshot.bottleModeIsBreast ? "breast_bottle_feeding" : card.id;
        RecentRecord record = summary.recent.get(type);
        // Other modules have no last-at time, so only the summary's recent entry counts.
        long lastAt = switch (card.id) {
            case "solid_food" -> summary.solidFoodLastAt;
            case "poop" -> summary.poopLastAt;
            case "diaper" -> summary.diaperLastAt;
            default -> 0L;
        };
        // A later last-at time wins but keeps the older record's text; with no record the text is
        // empty.
        if (lastAt > 0L && (record == null || lastAt > record.at)) {
            return new RecentRecord(lastAt, record != null ? record.value : "");
        }
        return record;
    }

    /**
     * The value shown next to a reminder row: the latest record's text, else today's total.
     */
    public static String valueText(CardOption card, BabyWidgetData snapshot) {
        RecentRecord record = recentRecord(card, snapshot);
        // An empty text falls through to the totals, just as no record does.
        if (record != null && record.value.length() > 0) {
            return record.value;
        }
        WidgetTodaySummary summary = snapshot.summary;
        return switch (card.id) {
            case "sleep" -> TimeFormats.formatMinutes(summary.sleepMinutes);
            case "outdoor" -> TimeFormats.formatMinutes(summary.outdoorMinutes);
            case "breast_feeding" -> TimeFormats.formatMinutes(summary.breastMinutes);
            case "poop" -> summary.poopCount + "次";
            case "solid_food" -> summary.solidFoodCount + "次";
            case "diaper" -> summary.diaperCount + "次";
            case "supplement" -> summary.supplementText.length() != 0 ? summary.supplementText : "今日暂无";
            // For example, 120 gives "120ml".
            case "bottle_feeding" -> summary.feedingMl + "ml";
            default -> "";
        };
    }

    /** A size x size copy of the bitmap, centre-cropped, with corners of the given radius. */
    public static Bitmap roundBitmap(Bitmap source, int size, int radius) {
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio makes the shorter side fill size and crops the longer one. A 200x100
        // source at size 50 scales by 0.5 to 100x50 and is shifted left by 25.
        float scale = Math.max(size / (float) source.getWidth(), size / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - source.getWidth() * scale) / 2f, (size - source.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // The new ARGB_8888 bitmap starts transparent, so the pixels outside the rounded corners
        // stay clear.
        new Canvas(output).drawRoundRect(new RectF(0f, 0f, size, size), radius, radius, paint);
        return output;
    }

    /** Opens superdaddy://widget + route in the app's main activity. */
    public static PendingIntent buildRoutePendingIntent(int requestCode, String route, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("superdaddy://widget".concat(route)));
        // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and an
        // equal intent is kept, but its extras are replaced.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * A V2 widget broadcast to the provider: act, appWidgetId and the extras (Integer values as
     * int extras, others as strings; null allowed). Each control passes its own request code.
     */
    public static PendingIntent buildWidgetBroadcast(Context context, Class<?> provider, int requestCode, String act, int appWidgetId, Map<String, ?> extras) {
        // Every control of a provider shares this action and target, so only the request code
        // keeps their PendingIntents apart. Otherwise FLAG_UPDATE_CURRENT would overwrite one
        // control's extras with another's.
        Intent intent = new Intent(context, provider).setAction("com.bravatix.superdaddy.widget.V2");
        intent.putExtra("act", act);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        for (Map.Entry<String, ?> entry : extras.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                // Only Integer goes in as an int extra. Long and other numbers become strings; for
                // example, 5L arrives as "5".
                intent.putExtra(entry.getKey(), ((Integer) value).intValue());
            } else {
                // A null value is stored as a null String extra, so the key is present but reads
                // null.
                intent.putExtra(entry.getKey(), value == null ? null : String.valueOf(value));
            }
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Rebuilds a baby's day summary from the API: GET /records of that baby from today's local
     * midnight to the next, summed up by {@link RecordFieldsKt#buildTodaySummary}, and stored the way
     * the store keeps summaries. With no baby or no token nothing is fetched; when the call fails the
     * stored summary stays and the status tells so.
     */
    public static void refreshTodaySummary(WidgetStore store, TimerSyncHandler timer, String babyId) {
        // With no babyId the store picks the baby; if that also gives null, nothing happens.
        String id = babyId != null ? babyId : store.resolveBabyId(null);
        if (id == null || store.getAuthToken() == null) return;
        String status;
        // Only IOException and JSONException are caught. Anything else propagates and leaves the
        // last status unchanged.
        try {
            // This is local midnight. Adding one day gives the next local midnight, so a day with
            // a clock change spans 23 or 25 hours.
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long from = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
            Pair<Integer, String> response = TimerSyncHandler.getJson(timer, "/records?babyId="
                    + URLEncoder.encode(id, "UTF-8") + "&from=" + from + "&to=" + day.getTimeInMillis());
            JSONObject body = WidgetJson.parseObject(response.getSecond());
            // A 2xx response with a null body is reported as a failure with its code.
            if (response.getFirst() >= 200 && response.getFirst() < 300 && body != null) {
                // A missing records array gives an empty summary, which still replaces the stored
                // one.
                WidgetTodaySummary summary = RecordFieldsKt.buildTodaySummary(body.optJSONArray("records"));
                // The store only updates another baby's summary when one exists: seed an empty one.
                String key = keyFor("widget_v2_today_summary", id);
                // Seeds only when no value exists, so an existing summary is never blanked here.
                if (!store.matchesDefaultBaby(id) && store.readString(key) == null) {
                    store.prefs().edit().putString(key, "").apply();
                }
                // The old summary is ignored; the fresh one replaces it whole.
                store.updateTodaySummary(id, old -> summary);
                status = "今日汇总已刷新";
            } else {
                status = "刷新失败(" + response.getFirst() + ")";
            }
        } catch (IOException | JSONException e) {
            status = "刷新失败·网络不可用";
        }
        try {
            store.setLastStatus(status);
        } catch (JSONException e) {
            // setLastStatus declares JSONException, so it is rethrown unchecked here.
            throw new IllegalStateException(e);
        }
    }
}
