/*
 * Builds the RemoteViews for the card-style widget. buildCardViews loads the widget's stored
 * config and the baby's state snapshot, then picks the module and fills the shared header and
 * last-record line. It then hides all module sections, shows only the one for the module, and
 * wires that section's buttons to broadcasts for WidgetCardProvider or to deep links into
 * MainActivity. updateTimerView fills one breast-feeding side and is called once per side. All
 * PendingIntents take their request codes from one RequestCodes instance built from the widget id,
 * with a fixed slot per button role.
 */
package app.widget;

import app.bridge.CollectionUtils;
import app.bridge.StringUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import com.bravatix.superdaddy.MainActivity;
import com.bravatix.superdaddy.widget.WidgetCardProvider;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public abstract class WidgetCardRenderer {
    /**
     * Every section that the module switch below can show. All of them are set GONE first, so only
     * the chosen module's section is visible whatever the layout's defaults are.
     */
    public static final List<Integer> hiddenViewIds = CollectionUtils.listOf(
            2131231126, 2131231132, 2131231159, 2131231139, 2131231153, 2131231144, 2131231148);

    /**
     * Paints one breast-feeding side: the background depends on whether it is running, the timer
     * shows a live chronometer or frozen mm:ss text, and the status label names the next action.
     */
    public static void updateTimerView(
            RemoteViews rv, int containerId, int timerTextId, int statusTextId,
            SessionState state, int sideSeconds) {
        int resId;
        boolean isRunning = state == SessionState.RUNNING;
        if (isRunning) {
            resId = 2131165436;
        } else {
            resId = 2131165435;
        }
        rv.setInt(containerId, "setBackgroundResource", resId);

        if (isRunning) {
            // The base is moved back by sideSeconds, so the chronometer starts at that count
            // and keeps going up. The long cast stops seconds * 1000 from overflowing int.
            rv.setChronometer(timerTextId, SystemClock.elapsedRealtime() - (long)sideSeconds * 1000L, null, true);
        } else {
            // When not running, the chronometer is stopped and its text is replaced by minutes and
            // seconds; for example, 125 seconds gives "02:05". Minutes are not wrapped into hours,
            // so 6000 seconds shows "100:00".
            rv.setChronometer(timerTextId, SystemClock.elapsedRealtime(), null, false);
            String formatted = String.format("%02d:%02d", Arrays.copyOf(new Object[]{
                    Integer.valueOf(sideSeconds / 60),
                    Integer.valueOf(sideSeconds % 60)
            }, 2));
            rv.setTextViewText(timerTextId, formatted);
        }

        String statusText;
        switch (state) {
            case IDLE:
                // The idle label picks its side by the status view id, which matches the left
                // status view that buildCardViews passes in.
                if (statusTextId == 2131231151) {
                    statusText = "左·开始";
                } else {
                    statusText = "右·开始";
                }
                break;
            case RUNNING:
                statusText = "暂停";
                break;
            case PAUSED:
                statusText = "继续";
                break;
            default:
                // Reached only by a SessionState value not handled above.
                throw new kotlin.NoWhenBranchMatchedException();
        }

        rv.setTextViewText(statusTextId, statusText);
    }

    public static RemoteViews buildCardViews(Context context, int appWidgetId) {
        String sideValue;
        String timeDisplay;

        // The stored config for this widget id, read as a card widget.
        WidgetConfig config = WidgetUtils.loadWidgetConfig(context, appWidgetId, WidgetKind.CARD);
        WidgetStore store = new WidgetStore(context);
        CardOption module = WidgetUtils.findModuleByKey(config.moduleId);
        // An unknown or missing module id falls back to the bottle_feeding module.
        if (module == null) {
            module = WidgetUtils.findModuleByKey("bottle_feeding");
        }
        String configBabyId = config.babyId;
        // A config without a baby id lets the store pick which baby to show.
        if (configBabyId == null) {
            configBabyId = store.resolveBabyId(null);
        }
        BabyWidgetData snapshot = store.loadState(configBabyId);
        long now = System.currentTimeMillis();
        String packageName = context.getPackageName();
        RemoteViews rv = new RemoteViews(packageName, 2131428570);

        // Request codes are taken by slot index. Each button must use a distinct slot
        // so that its PendingIntent is not merged with another one that has different extras.
        RequestCodes requestCodes = new RequestCodes(appWidgetId, 0);
        rv.setImageViewResource(2131231125, module.cardBgRes);
        String moduleRoute = module.analysisPath;
        // Slot map used below: 0 card tap, 1 bottle mode, 2 and 3 bottle minus and plus, 4 bottle
        // save, 5 and 6 breast left and right, 7 sleep/outdoor timer or breast end, 8 nutrition
        // link, 9 poop analysis, 10 poop one-tap, 11 to 13 diaper amounts. Slot 7 can be shared
        // because only one module's section is wired per build.
        int requestCode = ((Number) requestCodes.valueAt(0)).intValue();
        Intent tapIntent = new Intent(context, MainActivity.class);
        tapIntent.setAction(Intent.ACTION_VIEW);
        tapIntent.setData(Uri.parse("superdaddy://widget".concat(moduleRoute)));
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent instead
        // of keeping stale ones. Newer Android versions require an explicit mutability flag.
        PendingIntent tapPendingIntent = PendingIntent.getActivity(context, requestCode, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        rv.setOnClickPendingIntent(2131231157, tapPendingIntent);

        // Only sleep and outdoor count as timer modules; they get white title text and a different
        // record-line color.
        boolean isTimerMode = module.id.equals("sleep") || module.id.equals("outdoor");
        rv.setTextViewText(2131231162, module.cardTitle);
        int titleColor = isTimerMode ? Color.WHITE : -14737633;
        rv.setTextColor(2131231162, titleColor);

        // For bottle feeding, the recent-record key depends on the current mode: breast mode uses
        // "breast_bottle_feeding", otherwise "bottle_feeding". Every other module uses its own id.
        String recordType = module.id.equals("bottle_feeding") ? (snapshot.bottleModeIsBreast ? "breast_bottle_feeding" : "bottle_feeding") : module.id;
        RecentRecord recentRecord = snapshot.summary.recent.get(recordType);
        // A missing recent record yields 0, so the line shows the no-record text.
        long lastRecordAt = recentRecord != null ? recentRecord.at : 0L;
        if (lastRecordAt <= 0) {
            sideValue = "暂无记录";
        } else if (TimeFormats.formatDate(lastRecordAt).equals(TimeFormats.formatDate(now))) {
            timeDisplay = TimeFormats.formatTime(lastRecordAt);
            sideValue = StringUtils.concat("今天 ", timeDisplay, " 已记录");
        } else {
            DateFormat dateFormat = TimeFormats.monthDayFormat;
            String formatted;
            // The format object is a shared static and DateFormat is not thread-safe, so its use
            // is serialized on it.
            synchronized (dateFormat) {
                formatted = dateFormat.format(new Date(lastRecordAt));
            }
            sideValue = formatted + " 已记录";
        }
        rv.setTextViewText(2131231158, sideValue);
        int recordTextColor = isTimerMode ? -1711276033 : -1726013665;
        rv.setTextColor(2131231158, recordTextColor);

        List<Integer> hiddenIds = hiddenViewIds;
        for (int viewId : hiddenIds) {
            rv.setViewVisibility(viewId, View.GONE);
        }

        // Cases are chosen by hash code and each re-checks equals, since different strings can
        // share a hash. An id matching no case leaves every section hidden.
        switch (module.id.hashCode()) {
            case -1332081887:
                if (!module.id.equals("diaper")) {
                    break;
                }
                // The flash entry has the form "timestamp|amount". It yields a confirmation only
                // when the separator is past index 0, the part before it parses as a positive
                // number, and now is less than 2000 ms after that number. For example, "5000|X" at
                // now 6000 gives a confirmation with X until 7000.
                String flashRaw = store.readString("widget_v2_diaper_flash");
                Pair<String, Long> flashResult = null;
                if (flashRaw != null) {
                    int sepIdx = StringsKt.indexOf(flashRaw, '|', 0, false);
                    if (sepIdx > 0) {
                        String tsStr = flashRaw.substring(0, sepIdx);
                        Double tsValueRaw = StringsKt.toDoubleOrNull(tsStr);
                        if (tsValueRaw != null) {
                            // A fractional timestamp is truncated, so "5000.9" counts as 5000.
                            long tsVal = (long)(double)tsValueRaw;
                            if (tsVal > 0) {
                                long flashExpiry = tsVal + 2000;
                                if (now < flashExpiry) {
                                    String amountPart = flashRaw.substring(sepIdx + 1);
                                    // An empty amount falls back to the middle amount label.
                                    if (amountPart.length() == 0) {
                                        amountPart = "中量";
                                    }
                                    String flashText = "已记录 " + amountPart;
                                    flashResult = new Pair<>(flashText, flashExpiry);
                                }
                            }
                        }
                    }
                }
                // During the flash window the confirmation replaces the three amount buttons.
                if (flashResult != null) {
                    rv.setViewVisibility(2131231148, View.VISIBLE);
                    rv.setTextViewText(2131231149, flashResult.getFirst());
                } else {
                    rv.setViewVisibility(2131231144, View.VISIBLE);
                    List<String> diaperOptions = CollectionUtils.listOf(new String[]{"少量", "中量", "大量"});
                    int idx = 0;
                    for (String option : diaperOptions) {
                        int nextIdx = idx + 1;
                        if (idx < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                        // Indexes 0, 1 and 2 pick the button view and request slots 11, 12 and 13
                        // in list order.
                        int btnViewId = idx == 0 ? 2131231145 : (idx == 1 ? 2131231146 : 2131231147);
                        int reqCode = ((Number) requestCodes.valueAt(idx + 11)).intValue();
                        // The data JSON is built by concatenation; the three fixed options contain
                        // no quote characters, so it stays valid.
                        PendingIntent broadcastIntent = WidgetUtils.buildWidgetBroadcast(context, WidgetCardProvider.class, reqCode, "onetap", appWidgetId, MapsKt.mapOf(new Pair<>("type", "diaper"), new Pair<>("babyId", configBabyId), new Pair<>("data", StringUtils.concat("{\"type\":\"小便\",\"amount\":\"", option, "\"}"))));
                        rv.setOnClickPendingIntent(btnViewId, broadcastIntent);
                        idx = nextIdx;
                    }
                }
                break;
            case -1238007797:
                if (module.id.equals("bottle_feeding")) {
                    rv.setViewVisibility(2131231126, View.VISIBLE);
                    boolean isBreast = snapshot.bottleModeIsBreast;
                    String modeStr = isBreast ? "bottle_breast" : "formula";
                    // The shown amount belongs to the current mode, and the mode button sends the
                    // other mode, so each tap flips it.
                    int amount = isBreast ? snapshot.breastBottleAmount : snapshot.formulaAmount;
                    rv.setTextViewText(2131231127, String.valueOf(amount));
                    rv.setTextViewText(2131231129, isBreast ? "母乳" : "奶粉");
                    int modeReqCode = ((Number) requestCodes.valueAt(1)).intValue();
                    PendingIntent modeIntent = WidgetUtils.buildWidgetBroadcast(context, WidgetCardProvider.class, modeReqCode, "mode", appWidgetId, MapsKt.mapOf(new Pair<>("value", !isBreast ? "bottle_breast" : "formula"), new Pair<>("babyId", configBabyId)));
                    rv.setOnClickPendingIntent(2131231129, modeIntent);

                    List<Pair<Integer, Integer>> deltaButtons = CollectionUtils.listOf(
                            new Pair<>(-10, 2131231128),
                            new Pair<>(10, 2131231130));
                    for (Pair<Integer, Integer> deltaPair : deltaButtons) {
                        int delta = deltaPair.getFirst().intValue();
                        int btnId = deltaPair.getSecond().intValue();
                        // Minus 10 uses slot 2 and plus 10 uses slot 3; both carry the current
                        // mode as method.
                        int reqIdx = delta < 0 ? 2 : 3;
                        int stepReqCode = ((Number) requestCodes.valueAt(reqIdx)).intValue();
                        PendingIntent stepBroadcast = WidgetUtils.buildWidgetBroadcast(context, WidgetCardProvider.class, stepReqCode, "step", appWidgetId, MapsKt.mapOf(new Pair<>("delta", Integer.valueOf(delta)), new Pair<>("method", modeStr), new Pair<>("babyId", configBabyId)));
                        rv.setOnClickPendingIntent(btnId, stepBroadcast);
                    }

                    // Save sends only the current mode and baby id, with no amount.
                    int saveReqCode = ((Number) requestCodes.valueAt(4)).intValue();
                    PendingIntent saveBroadcast = WidgetUtils.buildWidgetBroadcast(context, WidgetCardProvider.class, saveReqCode, "save", appWidgetId, MapsKt.mapOf(new Pair<>("method", modeStr), new Pair<>("babyId", configBabyId)));
                    rv.setOnClickPendingIntent(2131231131, saveBroadcast);
                }
                break;
            case -1106478084:
            case 109522647:
                // outdoor and sleep share the timer section
                if (!module.id.equals("outdoor") && !module.id.equals("sleep")) {
                    break;
                }
                String timerType = module.id;
                rv.setViewVisibility(2131231159, View.VISIBLE);
                // A start time above 0 means the timer is running.
                long startAt = timerType.equals("sleep") ? snapshot.sleepStartAt : snapshot.outdoorStartAt;
                boolean isTiming = startAt > 0;
                long timerNow = System.currentTimeMillis();
                long sessionElapsed = timerNow - startAt;
                if (isTiming) {
                    // Wall-clock elapsed time is moved onto the elapsedRealtime timeline for the
                    // chronometer base. For example, a start 90000 ms ago gives a base 90 s in the
                    // past, so the count starts at 90 s.
                    rv.setChronometer(2131231136, SystemClock.elapsedRealtime() - sessionElapsed, null, true);
                } else {
                    rv.setChronometer(2131231136, SystemClock.elapsedRealtime(), null, false);
                    rv.setTextViewText(2131231136, "00:00:00");
                }
                rv.setTextViewText(2131231160, isTiming ? "停止计时" : "开始计时");
                // The extra view is shown only for outdoor.
                rv.setViewVisibility(2131231161, timerType.equals("outdoor") ? View.VISIBLE : View.GONE);
                // Slot 7 is also used by the breast end button, which never shares a build with
                // this section.
                int timerReqCode = ((Number) requestCodes.valueAt(7)).intValue();
                PendingIntent timerBroadcast = WidgetUtils.buildWidgetBroadcast(context, WidgetCardProvider.class, timerReqCode, "timer", appWidgetId, MapsKt.mapOf(new Pair<>("type", timerType), new Pair<>("babyId", configBabyId)));
                rv.setOnClickPendingIntent(2131231160, timerBroadcast);
                break;
            case -711993159:
            case 1009160562:
                // supplement and solid_food share the nutrition section
                if (module.id.equals("supplement") || module.id.equals("solid_food")) {
                    String moduleKey = module.id;
                    rv.setViewVisibility(2131231139, View.VISIBLE);
                    // Solid food shows a count with its unit views. Supplement shows today's text,
                    // or a fallback when empty, and hides the unit views.
                    if (moduleKey.equals("solid_food")) {
                        rv.setTextViewText(2131231140, String.valueOf(snapshot.summary.solidFoodCount));
                        rv.setTextViewText(2131231143, "次");
                        rv.setViewVisibility(2131231142, View.VISIBLE);
                    } else {
                        String nutritionText = snapshot.summary.supplementText;
                        rv.setTextViewText(2131231140, nutritionText.length() == 0 ? "今日暂无" : nutritionText);
                        rv.setViewVisibility(2131231143, View.GONE);
                        rv.setViewVisibility(2131231142, View.GONE);
                    }
                    // The link target differs per module, but both use slot 8.
                    String routePath = moduleKey.equals("solid_food") ? "/nfc-record/solid_food" : "/nfc-record/nutrition";
                    int routeReqCode = ((Number) requestCodes.valueAt(8)).intValue();
                    Intent navIntent = new Intent(context, MainActivity.class);
                    navIntent.setAction(Intent.ACTION_VIEW);
                    navIntent.setData(Uri.parse("superdaddy://widget".concat(routePath)));
                    PendingIntent navPending = PendingIntent.getActivity(context, routeReqCode, navIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    rv.setOnClickPendingIntent(2131231141, navPending);
                }
                break;
            case 1600206738:
                if (module.id.equals("breast_feeding")) {
                    rv.setViewVisibility(2131231132, View.VISIBLE);
                    WidgetBreastSession breastSession = snapshot.breastSession;
                    long nowMillis = System.currentTimeMillis();
                    // sideState and sideSeconds take false for the left side and true for the
                    // right. With no session, or a null state, a side counts as idle with 0
                    // seconds.
                    SessionState leftState = breastSession != null ? breastSession.sideState(false) : null;
                    if (leftState == null) {
                        leftState = SessionState.IDLE;
                    }
                    SessionState rightState = breastSession != null ? breastSession.sideState(true) : null;
                    if (rightState == null) {
                        rightState = SessionState.IDLE;
                    }
                    int leftSeconds = breastSession != null ? breastSession.sideSeconds(nowMillis, false) : 0;
                    int rightSeconds = breastSession != null ? breastSession.sideSeconds(nowMillis, true) : 0;

                    updateTimerView(rv, 2131231134, 2131231137, 2131231151, leftState, leftSeconds);
                    updateTimerView(rv, 2131231135, 2131231138, 2131231152, rightState, rightSeconds);

                    // A side is tappable only while the other side is not running, so both sides
                    // cannot run at once. A disabled side is dimmed to 0.45 alpha and its click
                    // target is cleared.
                    List<Triple<String, Integer, Boolean>> sideConfigs = CollectionUtils.listOf(
                            new Triple<>("left", 2131231134, rightState != SessionState.RUNNING),
                            new Triple<>("right", 2131231135, leftState != SessionState.RUNNING));
                    int sideIdx = 0;
                    for (Triple<String, Integer, Boolean> sideConfig : sideConfigs) {
                        int nextSideIdx = sideIdx + 1;
                        if (sideIdx < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                        String sideValueInner = sideConfig.getFirst();
                        int containerId = sideConfig.getSecond().intValue();
                        boolean isEnabled = sideConfig.getThird().booleanValue();
                        rv.setFloat(containerId, "setAlpha", isEnabled ? 1.0f : 0.45f);
                        if (isEnabled) {
                            // Left takes slot 5 and right takes slot 6.
                            int toggleReqCode = ((Number) requestCodes.valueAt(sideIdx + 5)).intValue();
                            PendingIntent toggleBroadcast = WidgetUtils.buildWidgetBroadcast(context, WidgetCardProvider.class, toggleReqCode, "breast", appWidgetId, MapsKt.mapOf(new Pair<>("side", sideValueInner), new Pair<>("babyId", configBabyId)));
                            rv.setOnClickPendingIntent(containerId, toggleBroadcast);
                        } else {
                            rv.setOnClickPendingIntent(containerId, null);
                        }
                        sideIdx = nextSideIdx;
                    }
                    // The end button is active and at full opacity only while a session exists.
                    rv.setFloat(2131231133, "setAlpha", breastSession != null ? 1.0f : 0.45f);
                    if (breastSession != null) {
                        int endReqCode = ((Number) requestCodes.valueAt(7)).intValue();
                        PendingIntent endBroadcast = WidgetUtils.buildWidgetBroadcast(context, WidgetCardProvider.class, endReqCode, "breast_end", appWidgetId, MapsKt.mapOf(new Pair<>("babyId", configBabyId)));
                        rv.setOnClickPendingIntent(2131231133, endBroadcast);
                    } else {
                        rv.setOnClickPendingIntent(2131231133, null);
                    }
                }
                break;
            case 3446816:
                if (module.id.equals("poop")) {
                    rv.setViewVisibility(2131231153, View.VISIBLE);
                    rv.setTextViewText(2131231155, String.valueOf(snapshot.summary.poopCount));
                    // The camera analysis link uses slot 9 and the one-tap record uses slot 10.
                    int analysisReqCode = ((Number) requestCodes.valueAt(9)).intValue();
                    rv.setOnClickPendingIntent(2131231156,
                            WidgetUtils.buildRoutePendingIntent(analysisReqCode, "/camera?mode=poopAnalysis", context));

                    String poopNote = snapshot.params.poopTexture;
                    // An empty texture falls back to the default content text.
                    String poopContent = poopNote.length() == 0 ? "拉粑粑" : poopNote;
                    int poopReqCode = ((Number) requestCodes.valueAt(10)).intValue();
                    // JSONObject.quote escapes the content, so texture text with quotes stays
                    // valid JSON; for example, a"b becomes {"content":"a\"b"}.
                    PendingIntent poopBroadcast = WidgetUtils.buildWidgetBroadcast(context, WidgetCardProvider.class, poopReqCode, "onetap", appWidgetId, MapsKt.mapOf(new Pair<>("type", "poop"), new Pair<>("babyId", configBabyId), new Pair<>("data", StringUtils.concat("{\"content\":", JSONObject.quote(poopContent), "}"))));
                    rv.setOnClickPendingIntent(2131231154, poopBroadcast);
                }
                break;
        }
        // The views are returned without being pushed; a caller must pass them to
        // AppWidgetManager.
        return rv;
    }
}
