/*
 * Builds the RemoteViews for a panel widget from the widget's saved config and the stored snapshot
 * for one baby. The status area at the top shows either a recent status message or a bottle mode
 * switch. Up to three stat rows (from `config.statusIds`) each show a card's latest value, with a
 * tap that opens its analysis route in MainActivity. Up to four action sections (from
 * `config.actionIds`) each show a timer or today's summary, a status label, and up to six buttons.
 * Each button is bound by `bindButton` to a broadcast to WidgetPanelProvider that carries an
 * action name and extras. Each call starts from a new RemoteViews, so every view that should
 * change has to be set again on every build.
 */
package app.widget;

import app.bridge.CollectionUtils;
import app.bridge.StringUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.RemoteViews;

import com.bravatix.superdaddy.MainActivity;
import com.bravatix.superdaddy.widget.WidgetPanelProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import text.StringConcat;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class WidgetPanelRenderer {

    /**
     * Stat row view ids, indexed by the card's position in `config.statusIds`. Each array has
     * three entries, so that list must hold at most three keys or the lookup throws.
     */
    public static final int[] rowClickIds = {2131231253, 2131231254, 2131231255};
    public static final int[] rowIconIds = {2131231256, 2131231257, 2131231258};
    public static final int[] rowValueIds = {2131231265, 2131231266, 2131231267};
    public static final int[] rowTitleIds = {2131231259, 2131231260, 2131231261};
    public static final int[] rowTimeIds = {2131231262, 2131231263, 2131231264};
    /**
     * Action section view ids, indexed by the card's position in `config.actionIds`. They have
     * four entries, which caps that list at four keys.
     */
    public static final int[] sectionIconIds = {2131231273, 2131231274, 2131231275, 2131231276};
    public static final int[] sectionTitleIds = {2131231279, 2131231280, 2131231281, 2131231282};
    public static final int[] timerIds = {2131231268, 2131231269, 2131231270, 2131231271};
    public static final int[] timerTextIds = {2131231294, 2131231295, 2131231296, 2131231297};
    public static final int[] statusIds = {2131231289, 2131231290, 2131231291, 2131231292};
    /**
     * Button ids per section: four rows of six slots each. Slot 2 of the bottle feeding section is
     * used as a plain amount label, not a clickable button.
     */
    public static final int[][] buttonIds = {
            {2131231229, 2131231233, 2131231237, 2131231241, 2131231245, 2131231249},
            {2131231230, 2131231234, 2131231238, 2131231242, 2131231246, 2131231250},
            {2131231231, 2131231235, 2131231239, 2131231243, 2131231247, 2131231251},
            {2131231232, 2131231236, 2131231240, 2131231244, 2131231248, 2131231252}
    };

    /**
     * Returns when a running timer for the card started, or 0 when the card has no timer or none
     * is running. Callers treat any value above 0 as "in progress".
     */
    public static long timerStartAt(CardOption card, BabyWidgetData snapshot) {
        String key = card.id;
        int keyHash = key.hashCode();
        // The key's hash picks a branch, and `equals` then confirms the key. A different key whose
        // hash happens to match therefore still falls through to 0.
        if (keyHash != -1106478084) {
            if (keyHash != 109522647) {
                if (keyHash == 1600206738 && key.equals("breast_feeding")) {
                    // Takes the later of the two side start times. Any side that has started gives
                    // a positive value, so the card counts as running.
                    return Math.max(snapshot.breastLeftStartAt, snapshot.breastRightStartAt);
                }
            } else if (key.equals("sleep")) {
                return snapshot.sleepStartAt;
            }
        } else if (key.equals("outdoor")) {
            return snapshot.outdoorStartAt;
        }
        return 0L;
    }

    public static RemoteViews buildPanel(Context context, int widgetId) {
        WidgetConfig config = WidgetUtils.loadWidgetConfig(context, widgetId, WidgetKind.PANEL);
        WidgetStore widgetStore = new WidgetStore(context);
        String configBabyId = config.babyId;
        // An explicit baby in the widget config wins. Otherwise the store resolves one from no
        // preference.
        String babyId = configBabyId == null ? widgetStore.resolveBabyId(null) : configBabyId;
        BabyWidgetData snapshot = widgetStore.loadState(babyId);
        int formulaAmount = snapshot.formulaAmount;
        int breastBottleAmount = snapshot.breastBottleAmount;
        WidgetBreastSession breastSession = snapshot.breastSession;
        boolean bottleModeIsBreast = snapshot.bottleModeIsBreast;
        long now = System.currentTimeMillis();
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, 2131428573);
        // Every pending intent below takes its request code from this object, using a different
        // offset per target: 1 for the header, 2 for the mode switch, 10 plus the index for stat
        // rows, 90 for refresh, and per-section codes for buttons.
        RequestCodes requestCodes = new RequestCodes(widgetId, 1);
        remoteViews.setTextViewText(2131231278, snapshot.babyName);
        remoteViews.setTextViewText(2131231277, snapshot.babyInfo);
        Bitmap avatar = WidgetStore.decodeBitmap(babyId, snapshot.babyAvatar);
        if (avatar != null) {
            // Both sizes are multiplied by screen density. At density 3.0 this passes 84 and 21
            // pixels.
            remoteViews.setImageViewBitmap(2131231227, WidgetUtils.roundBitmap(avatar, (int) (28 * context.getResources().getDisplayMetrics().density), (int) (context.getResources().getDisplayMetrics().density * 7)));
        }
        remoteViews.setOnClickPendingIntent(2131231272, WidgetUtils.buildRoutePendingIntent(((Number) requestCodes.invoke(1)).intValue(), "/records", context));
        remoteViews.setOnClickPendingIntent(2131231283, WidgetUtils.buildWidgetBroadcast(context, WidgetPanelProvider.class, ((Number) requestCodes.invoke(90)).intValue(), "refresh", widgetId, MapsKt.mapOf(new Pair("babyId", babyId))));
        // A status message is only shown for one minute after it was set
        String statusText = snapshot.statusText;
        // A blank message counts as absent, just like an expired one. Example: with statusAt at 0
        // and now at 60001, the message is dropped and the mode switch is shown instead.
        if (statusText.length() <= 0 || now - snapshot.statusAt > 60000L) {
            statusText = null;
        }
        if (statusText != null) {
            remoteViews.setTextViewText(2131231293, statusText);
        } else {
            // The label names the mode a tap switches to, and the broadcast sends that opposite
            // mode as `value`. A tap in breast milk mode sends "formula".
            remoteViews.setTextViewText(2131231293, bottleModeIsBreast ? "瓶喂切换为奶粉" : "瓶喂切换为母乳");
            int switchCode = ((Number) requestCodes.invoke(2)).intValue();
            String nextMode = bottleModeIsBreast ? "formula" : "bottle_breast";
            Pair[] switchParams = {new Pair("value", nextMode), new Pair("babyId", babyId)};
            remoteViews.setOnClickPendingIntent(2131231293, WidgetUtils.buildWidgetBroadcast(context, WidgetPanelProvider.class, switchCode, "mode", widgetId, MapsKt.mapOf(switchParams)));
        }
        int index = 0;
        // Keys that `findModuleByKey` does not resolve leave their row untouched. Later rows still
        // use their own index, so gaps stay in place.
        for (Object item : config.statusIds) {
            int nextIndex = index + 1;
            // The index can only turn negative through int overflow, and in that case the loop
            // stops with an exception instead of using a bad array index.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            String cardKey = (String) item;
            CardOption card = WidgetUtils.findModuleByKey(cardKey);
            if (card != null) {
                RecentRecord recentRecord = WidgetUtils.recentRecord(card, snapshot);
                remoteViews.setImageViewResource(rowIconIds[index], card.statIconRes);
                remoteViews.setTextViewText(rowTitleIds[index], card.name);
                remoteViews.setTextViewText(rowValueIds[index], WidgetUtils.valueText(card, snapshot));
                int timeId = rowTimeIds[index];
                long recentAt;
                String timeText;
                // Falls back to a fixed caption when there is no record or its time is not
                // positive, so no zero or negative timestamp reaches `formatTimeAgo`.
                if (recentRecord != null && (recentAt = recentRecord.at) > 0L) {
                    timeText = StringUtils.concat("距现在 ", TimeFormats.formatTimeAgo(recentAt, now));
                } else {
                    timeText = "最近一次";
                }
                remoteViews.setTextViewText(timeId, timeText);
                int clickId = rowClickIds[index];
                String route = card.analysisPath;
                // Offsets 10, 11 and 12 keep each row's activity intent separate from the others
                // and from the header's code.
                int openCode = ((Number) requestCodes.invoke(index + 10)).intValue();
                Intent intent = new Intent(context, MainActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                // The card's `analysisPath` is appended directly to the scheme prefix, so it must
                // begin with the separator the route expects.
                intent.setData(Uri.parse("superdaddy://widget".concat(route)));
                PendingIntent openIntent = PendingIntent.getActivity(context, openCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Intrinsics.checkNotNullExpressionValue(openIntent, "getActivity(...)");
                remoteViews.setOnClickPendingIntent(clickId, openIntent);
            }
            index = nextIndex;
        }
        int row = 0;
        // Builds one action section per configured key, in four steps: header, timer area, status
        // label, then buttons.
        for (Object item : config.actionIds) {
            int nextRow = row + 1;
            if (row < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            String cardKey = (String) item;
            CardOption card = WidgetUtils.findModuleByKey(cardKey);
            if (card != null) {
                remoteViews.setImageViewResource(sectionIconIds[row], card.themeIconRes);
                remoteViews.setTextViewText(sectionTitleIds[row], card.name);
                // Computed once per section. It drives the generic chronometer and the start or
                // stop label of the timer button.
                long startAt = timerStartAt(card, snapshot);
                WidgetLastParams params = snapshot.params;
                String supplementName = params.supplementName;
                String poopTexture = params.poopTexture;
                String solidFoodName = params.solidFoodName;
                WidgetTodaySummary summary = snapshot.summary;
                String key = card.id;
                WidgetBreastSession session;
                // Only the breast feeding card uses the breast session. For every other card
                // `session` stays null, so the first two timer branches below are skipped.
                if (key.equals("breast_feeding")) {
                    session = breastSession;
                } else {
                    session = null;
                }
                // Compares against null when there is no session, which makes `running` false
                // without a null check.
                boolean running = Intrinsics.areEqual(session != null ? session.status : null, "running");
                if (running) {
                    remoteViews.setViewVisibility(timerIds[row], View.VISIBLE);
                    remoteViews.setViewVisibility(timerTextIds[row], View.GONE);
                    int timerId = timerIds[row];
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int leftSeconds = session.sideSeconds(now, false);
                    // The chronometer base is set back by the total elapsed time of both sides.
                    // Example: left 300 s and right 120 s give a base of elapsedRealtime minus
                    // 420000 ms, so it starts showing 07:00 and keeps counting.
                    remoteViews.setChronometer(timerId, elapsedRealtime - (session.sideSeconds(now, true) + leftSeconds) * 1000L, null, true);
                } else if (session != null) {
                    remoteViews.setViewVisibility(timerIds[row], View.GONE);
                    remoteViews.setViewVisibility(timerTextIds[row], View.VISIBLE);
                    int timerTextId = timerTextIds[row];
                    Object[] args = new Object[2];
                    int leftSeconds = session.sideSeconds(now, false);
                    int totalSeconds = session.sideSeconds(now, true) + leftSeconds;
                    // Minutes and seconds come from the summed side seconds. Example: 425 seconds
                    // formats as "07:05".
                    args[0] = totalSeconds / 60;
                    args[1] = totalSeconds % 60;
                    remoteViews.setTextViewText(timerTextId, String.format("%02d:%02d", Arrays.copyOf(args, args.length)));
                } else if (startAt > 0L) {
                    remoteViews.setViewVisibility(timerIds[row], View.VISIBLE);
                    remoteViews.setViewVisibility(timerTextIds[row], View.GONE);
                    remoteViews.setChronometer(timerIds[row], SystemClock.elapsedRealtime() - (now - startAt), null, true);
                } else {
                    remoteViews.setViewVisibility(timerIds[row], View.GONE);
                    remoteViews.setViewVisibility(timerTextIds[row], View.GONE);
                    // Bottle feeding shows neither a timer nor a summary, because its section uses
                    // the buttons row for the amount instead.
                    if (!key.equals("bottle_feeding")) {
                        remoteViews.setViewVisibility(timerTextIds[row], View.VISIBLE);
                        remoteViews.setTextViewText(timerTextIds[row], switch (key) {
                            case "sleep" -> TimeFormats.formatMinutes(summary.sleepMinutes);
                            case "poop" -> StringConcat.concat(summary.poopCount, "次");
                            case "solid_food" -> StringConcat.concat(summary.solidFoodCount, "次");
                            case "outdoor" -> TimeFormats.formatMinutes(summary.outdoorMinutes);
                            case "diaper" -> StringConcat.concat(summary.diaperCount, "次");
                            case "breast_feeding" -> TimeFormats.formatMinutes(summary.breastMinutes);
                            case "supplement" -> summary.supplementText.length() != 0 ? summary.supplementText : "今日暂无";
                            default -> "今日暂无";
                        });
                    }
                }
                int statusId = statusIds[row];
                String statusLabel;
                // Precedence for the label: a paused breast session, then the time of the latest
                // record, then a running timer, then card-specific defaults.
                if (key.equals("breast_feeding") && Intrinsics.areEqual(breastSession != null ? breastSession.status : null, "paused")) {
                    statusLabel = "已暂停";
                } else {
                    RecentRecord recentRecord = WidgetUtils.recentRecord(card, snapshot);
                    long recentAt;
                    if (recentRecord != null && (recentAt = recentRecord.at) > 0L) {
                        // Whole minutes since the record, with the remainder dropped. A record 119
                        // seconds old gives 1.
                        int minutesAgo = (int) ((now - recentAt) / 60000);
                        String clockText = TimeFormats.formatTime(recentAt);
                        // Examples: 0 minutes reads "just now", 45 gives "45分", 120 gives "2时",
                        // and 135 gives "2时15分". Each is prefixed by the clock time of the record.
                        if (minutesAgo < 1) {
                            statusLabel = clockText.concat(" · 刚刚");
                        } else {
                            String agoText;
                            if (minutesAgo <= 0) {
                                agoText = "0分";
                            } else {
                                int hours = minutesAgo / 60;
                                int minutes = minutesAgo % 60;
                                if (hours == 0) {
                                    agoText = StringConcat.concat(minutes, "分");
                                } else {
                                    agoText = minutes == 0 ? StringConcat.concat(hours, "时") : hours + "时" + minutes + "分";
                                }
                            }
                            statusLabel = clockText + " · " + agoText + "前";
                        }
                    } else if (timerStartAt(card, snapshot) > 0L) {
                        statusLabel = "进行中";
                    } else {
                        // Without a record or timer, the label shows the last used parameter for
                        // the card, or a generic caption when that parameter is empty. Bottle
                        // feeding instead shows the current mode and its preset amount.
                        statusLabel = switch (key) {
                            case "poop" -> poopTexture.length() != 0 ? poopTexture : "今日记录";
                            case "solid_food" -> solidFoodName.length() != 0 ? solidFoodName : "今日记录";
                            case "supplement" -> supplementName.length() != 0 ? supplementName : "今日记录";
                            case "diaper" -> {
                                String diaperType = params.diaperType;
                                yield diaperType.length() != 0 ? diaperType : "今日记录";
                            }
                            case "bottle_feeding" -> bottleModeIsBreast ? StringUtils.concat(breastBottleAmount, "母乳 · 预设 ", "ml") : StringUtils.concat(formulaAmount, "奶粉 · 预设 ", "ml");
                            default -> "今日累计";
                        };
                    }
                }
                remoteViews.setTextViewText(statusId, statusLabel);
                // Hides all six slots first, because the RemoteViews is new and only the slots
                // bound below should appear.
                for (int buttonId : buttonIds[row]) {
                    remoteViews.setViewVisibility(buttonId, View.GONE);
                }
                // Supplies request codes for this row's button slots. Each binding below asks it
                // for the code of the slot it binds.
                ScheduleAdapter buttonCodes = new ScheduleAdapter(row, 0, requestCodes);
                switch (key) {
                    case "diaper": {
                        int slot = 0;
                        for (Object option : CollectionUtils.listOf(new Pair[]{new Pair("少量", "少"), new Pair("中量", "中"), new Pair("大量", "多")})) {
                            int nextSlot = slot + 1;
                            if (slot < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            Pair amountOption = (Pair) option;
                            String amount = (String) amountOption.getFirst();
                            String label = (String) amountOption.getSecond();
                            int diaperCode = ((Number) buttonCodes.invoke(slot)).intValue();
                            // The amount values are fixed literals, so building the JSON by plain
                            // concatenation stays valid without quoting.
                            Pair[] diaperParams = {new Pair("type", "diaper"), new Pair("babyId", babyId), new Pair("data", StringUtils.concat("{\"type\":\"小便\",\"amount\":\"", amount, "\"}"))};
                            bindButton(context, remoteViews, row, slot, label, diaperCode, widgetId, "onetap", MapsKt.mapOf(diaperParams), true);
                            slot = nextSlot;
                        }
                        break;
                    }
                    case "sleep":
                    case "outdoor":
                        // One toggle button. It reads as "end" while the timer has a start time
                        // and "start" otherwise, and both cases send the same `timer` action with
                        // the card key as type.
                        bindButton(context, remoteViews, row, 0, startAt > 0L ? "结束" : "开始", ((Number) buttonCodes.invoke(0)).intValue(), widgetId, "timer", MapsKt.mapOf(new Pair("type", key), new Pair("babyId", babyId)), true);
                        break;
                    case "breast_feeding": {
                        SessionState leftState;
                        // A missing session or a null side state both fall back to IDLE, so each
                        // side button shows its side name.
                        if (breastSession == null || (leftState = breastSession.sideState(false)) == null) {
                            leftState = SessionState.IDLE;
                        }
                        SessionState rightState;
                        if (breastSession == null || (rightState = breastSession.sideState(true)) == null) {
                            rightState = SessionState.IDLE;
                        }
                        String leftLabel = breastButtonLabel(false, leftState);
                        int leftCode = ((Number) buttonCodes.invoke(0)).intValue();
                        Map leftParams = MapsKt.mapOf(new Pair("side", "left"), new Pair("babyId", babyId));
                        // One side can only be started while the other side is not running
                        bindButton(context, remoteViews, row, 0, leftLabel, leftCode, widgetId, "breast", leftParams, rightState != SessionState.RUNNING);
                        bindButton(context, remoteViews, row, 1, breastButtonLabel(true, rightState), ((Number) buttonCodes.invoke(1)).intValue(), widgetId, "breast", MapsKt.mapOf(new Pair("side", "right"), new Pair("babyId", babyId)), leftState != SessionState.RUNNING);
                        // "End" is enabled only while a session exists in any state. Without one
                        // it is dimmed and does nothing.
                        bindButton(context, remoteViews, row, 5, "结束记录", ((Number) buttonCodes.invoke(5)).intValue(), widgetId, "breast_end", MapsKt.mapOf(new Pair("babyId", babyId)), breastSession != null);
                        break;
                    }
                    case "supplement": {
                        String nutritionOption = config.supplementName;
                        // A supplement name set in the widget config overrides the last used one.
                        // If both are empty the default name is used, and with it the button just
                        // reads "take".
                        if (nutritionOption.length() != 0) {
                            supplementName = nutritionOption;
                        }
                        if (supplementName.length() == 0) {
                            supplementName = "营养补剂";
                        }
                        String nutritionOption2 = config.supplementName2;
                        // The second supplement follows the same rule, config first and then the
                        // last used parameter. It gets no default, so an empty result means no
                        // second button.
                        if (nutritionOption2.length() == 0) {
                            nutritionOption2 = params.supplementName2;
                        }
                        String supplementLabel = supplementName.equals("营养补剂") ? "服用" : supplementName;
                        int supplementCode = ((Number) buttonCodes.invoke(0)).intValue();
                        // Names are quoted as JSON strings, so a quote or backslash in a name
                        // stays part of it.
                        Pair[] supplementParams = {new Pair("type", "nutrition"), new Pair("babyId", babyId), new Pair("data", StringConcat.concat("{\"supplement\":", JSONObject.quote(supplementName), ",\"tip\":", JSONObject.quote("按时补充" + supplementName), "}"))};
                        bindButton(context, remoteViews, row, 0, supplementLabel, supplementCode, widgetId, "onetap", MapsKt.mapOf(supplementParams), true);
                        if (nutritionOption2.length() > 0) {
                            int secondCode = ((Number) buttonCodes.invoke(1)).intValue();
                            Pair[] secondParams = {new Pair("type", "nutrition"), new Pair("babyId", babyId), new Pair("data", StringConcat.concat("{\"supplement\":", JSONObject.quote(nutritionOption2), ",\"tip\":", JSONObject.quote("按时补充" + nutritionOption2), "}"))};
                            bindButton(context, remoteViews, row, 1, nutritionOption2, secondCode, widgetId, "onetap", MapsKt.mapOf(secondParams), true);
                        }
                        break;
                    }
                    case "solid_food": {
                        String solidFoodOption = config.solidFoodName;
                        // Same override rule as for supplements. A custom food name becomes the
                        // button label with a "记" prefix.
                        if (solidFoodOption.length() != 0) {
                            solidFoodName = solidFoodOption;
                        }
                        if (solidFoodName.length() == 0) {
                            solidFoodName = "辅食";
                        }
                        String solidFoodLabel = solidFoodName.equals("辅食") ? "记一顿" : "记".concat(solidFoodName);
                        int solidFoodCode = ((Number) buttonCodes.invoke(0)).intValue();
                        Pair[] solidFoodParams = {new Pair("type", "solid_food"), new Pair("babyId", babyId), new Pair("data", StringUtils.concat("{\"foodName\":", JSONObject.quote(solidFoodName), "}"))};
                        bindButton(context, remoteViews, row, 0, solidFoodLabel, solidFoodCode, widgetId, "onetap", MapsKt.mapOf(solidFoodParams), true);
                        break;
                    }
                    case "poop": {
                        // Uses the last recorded texture as the content, or a default phrase when
                        // it is empty. The button label itself is fixed.
                        String poopContent = poopTexture.length() == 0 ? "拉粑粑" : poopTexture;
                        int poopCode = ((Number) buttonCodes.invoke(0)).intValue();
                        Pair[] poopParams = {new Pair("type", "poop"), new Pair("babyId", babyId), new Pair("data", StringUtils.concat("{\"content\":", JSONObject.quote(poopContent), "}"))};
                        bindButton(context, remoteViews, row, 0, "记录", poopCode, widgetId, "onetap", MapsKt.mapOf(poopParams), true);
                        break;
                    }
                    case "bottle_feeding": {
                        // Every control below acts on the currently selected bottle mode. The
                        // method and amount are picked together so the step and save broadcasts
                        // match what is displayed.
                        String method = bottleModeIsBreast ? "bottle_breast" : "formula";
                        int amount = bottleModeIsBreast ? breastBottleAmount : formulaAmount;
                        String modeLabel = bottleModeIsBreast ? "母乳⇄" : "奶粉⇄";
                        int modeCode = ((Number) buttonCodes.invoke(0)).intValue();
                        String nextBottleMode = bottleModeIsBreast ? "formula" : "bottle_breast";
                        Map modeParams = MapsKt.mapOf(new Pair("value", nextBottleMode), new Pair("babyId", babyId));
                        bindButton(context, remoteViews, row, 0, modeLabel, modeCode, widgetId, "mode", modeParams, true);
                        int minusCode = ((Number) buttonCodes.invoke(3)).intValue();
                        // The step buttons send a signed delta of 10 in either direction, along
                        // with the method. The amount shown is the stored preset, not computed
                        // here.
                        Pair[] minusParams = {new Pair("delta", -10), new Pair("method", method), new Pair("babyId", babyId)};
                        bindButton(context, remoteViews, row, 3, "−", minusCode, widgetId, "step", MapsKt.mapOf(minusParams), true);
                        // Slot 2 is shown as a text label between the minus and plus buttons and
                        // gets no click intent.
                        int amountId = buttonIds[row][2];
                        remoteViews.setViewVisibility(amountId, View.VISIBLE);
                        remoteViews.setTextViewText(amountId, amount + "ml");
                        int plusCode = ((Number) buttonCodes.invoke(4)).intValue();
                        Pair[] plusParams = {new Pair("delta", 10), new Pair("method", method), new Pair("babyId", babyId)};
                        bindButton(context, remoteViews, row, 4, "+", plusCode, widgetId, "step", MapsKt.mapOf(plusParams), true);
                        int saveCode = ((Number) buttonCodes.invoke(5)).intValue();
                        Pair[] saveParams = {new Pair("method", method), new Pair("babyId", babyId)};
                        bindButton(context, remoteViews, row, 5, "保存", saveCode, widgetId, "save", MapsKt.mapOf(saveParams), true);
                        break;
                    }
                    default:
                        break;
                }
            }
            row = nextRow;
        }
        return remoteViews;
    }

    /**
     * Shows and labels the button at `buttonIds[row][slot]`, so row must be 0–3 and slot 0–5. A
     * disabled button is dimmed to 45% opacity and its click intent is cleared, so taps do
     * nothing. The visibility, text and alpha are set whether or not the button is enabled.
     */
    public static void bindButton(Context context, RemoteViews remoteViews, int row, int slot, String label, int requestCode, int widgetId, String action, Map<String, ? extends Object> extras, boolean enabled) {
        int buttonId = buttonIds[row][slot];
        remoteViews.setViewVisibility(buttonId, View.VISIBLE);
        remoteViews.setTextViewText(buttonId, label);
        remoteViews.setFloat(buttonId, "setAlpha", enabled ? 1.0f : 0.45f);
        if (enabled) {
            remoteViews.setOnClickPendingIntent(buttonId, WidgetUtils.buildWidgetBroadcast(context, WidgetPanelProvider.class, requestCode, action, widgetId, extras));
        } else {
            remoteViews.setOnClickPendingIntent(buttonId, null);
        }
    }

    /**
     * Maps one side's state to its button text: idle shows the side name, running offers pause,
     * paused offers resume.
     */
    public static String breastButtonLabel(boolean right, SessionState sessionState) {
        switch (sessionState) {
            case IDLE:
                return right ? "右" : "左";
            case RUNNING:
                return "暂停";
            case PAUSED:
                return "继续";
            // Any enum value outside the three handled cases throws instead of returning a label.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
