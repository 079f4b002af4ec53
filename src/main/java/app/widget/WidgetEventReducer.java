/*
 * Applies one widget event, chosen by eventType, to a WidgetTodaySummary and returns a new summary
 * built through copy with a mask that frees only the fields that event changes. Unknown event
 * types return the input instance unchanged. The diaper case also writes a flash entry to the
 * store's preferences and sets the shared changed flag; it is the only case that touches either.
 */
package app.widget;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class WidgetEventReducer implements Function1 {
    public final WidgetStore store;
    public final String eventType;
    public final long timestamp;
    public final JSONObject payload;
    public final kotlin.jvm.internal.Ref.BooleanRef changed;

    public WidgetEventReducer(String eventType, JSONObject payload, long timestamp, WidgetStore store, kotlin.jvm.internal.Ref.BooleanRef changed) {
        this.store = store;
        this.eventType = eventType;
        this.timestamp = timestamp;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object input) {
        WidgetTodaySummary summary = (WidgetTodaySummary) input;
        switch (eventType) {
            case "feeding": {
                int amount = payload.optInt("amount");
                // optInt gives 0 when amount is missing, so the total then stays the same; mask
                // 0xFFFD replaces only feedingMl.
                return WidgetTodaySummary.copy(summary, null, amount + summary.feedingMl, 0, 0, 0, 0, 0, null, 0, 0, null, 0, 65533);
            }
            case "nutrition": {
                String newSupplementText = payload.optString("supplement");
                String supplementText = newSupplementText.length() == 0 ? "补剂" : newSupplementText;
                String nextText;
                String oldText = summary.supplementText;
                // Empty text or text starting with 今日 is replaced; text that already contains this
                // name (case-sensitive) or is 10 or more chars is kept; otherwise the name goes
                // before the trailing 已吃, e.g. "A 已吃" plus B becomes "A、B 已吃".
                if (oldText.length() == 0 || StringsKt.startsWith(oldText, "今日", false)) {
                    nextText = supplementText.concat(" 已吃");
                } else if (StringsKt.contains(oldText, supplementText, false) || oldText.length() >= 10) {
                    nextText = oldText;
                } else {
                    nextText = StringsKt.replace(oldText, " 已吃", "、" + supplementText + " 已吃", false);
                }
                // Mask 0xFBFF frees only supplementText.
                return WidgetTodaySummary.copy(summary, null, 0, 0, 0, 0, 0, 0, nextText, 0, 0, null, 0, 64511);
            }
            case "solid_food": {
                long solidFoodLastAt = timestamp;
                // Mask 0xF77F frees solidFoodCount and solidFoodLastAt; the poop case's 0xEEFF
                // frees the matching poop pair.
                return WidgetTodaySummary.copy(summary, null, 0, 0, 0, 1 + summary.solidFoodCount, 0, 0, null, solidFoodLastAt, 0, null, 0, 63359);
            }
            case "poop": {
                long poopLastAt = timestamp;
                return WidgetTodaySummary.copy(summary, null, 0, 0, 0, 0, summary.poopCount + 1, 0, null, 0, poopLastAt, null, 0, 61183);
            }
            case "diaper": {
                String amount = payload.optString("amount");
                String flashAmount = amount.length() == 0 ? "中量" : amount;
                // Stored as "<timestamp>|<amount>", with 中量 used when amount is missing or empty;
                // apply writes asynchronously.
                store.prefs().edit()
                    .putString("widget_v2_diaper_flash", timestamp + "|" + flashAmount)
                    .apply();
                changed.element = true;
                // Mask 0xFDFF frees only diaperCount; copy cannot set diaperLastAt, so it keeps
                // its old value.
                return WidgetTodaySummary.copy(summary, null, 0, 0, 0, 0, 0, summary.diaperCount + 1, null, 0, 0, null, 0, 65023);
            }
            default:
                return summary;
        }
    }
}
