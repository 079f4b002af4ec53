/*
 * Kotlin function object that folds one bottle feed into a WidgetTodaySummary by adding amount to
 * feedingMl and recording the feed under "breast_bottle_feeding" when isBreast is set, else
 * "bottle_feeding".
 */
package app.widget;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class BottleFeedReducer implements Function1 {
    public final boolean isBreast;
    public final int amount;
    public final long recordedAt;

    public BottleFeedReducer(long recordedAt, int amount, boolean isBreast) {
        this.isBreast = isBreast;
        this.amount = amount;
        this.recordedAt = recordedAt;
    }

    @Override
    public final Object invoke(Object input) {
        WidgetTodaySummary summary = (WidgetTodaySummary) input;
        String lastKey = isBreast ? "breast_bottle_feeding" : "bottle_feeding";
        // Mask 0xBFFD clears only the feedingMl and recent bits, so copy takes those two from the
        // arguments; e.g. 300 plus a 90 feed gives 420 with a "90ml" record, and plus replaces any
        // earlier record under the same key.
        return WidgetTodaySummary.copy(summary, null, summary.feedingMl + amount, 0, 0, 0, 0, 0, null, 0, 0, MapsKt.plus(summary.recent, new kotlin.Pair(
            lastKey,
            new RecentRecord(recordedAt, amount + "ml"))), 0, 49149);
    }
}
