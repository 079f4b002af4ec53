/*
 * Immutable record of one day's widget totals: feeding volume, minutes, event counts, a supplement
 * text, the last times of some events, a map of recent records keyed by event type, and an update
 * time. Instances are never changed; reducers derive the next state through the static copy,
 * passing a bit mask that tells copy which fields to take from the old instance. The no-arg
 * constructor supplies the starting state with zero numbers, empty strings and an immutable empty
 * map. equals and hashCode cover all sixteen fields, so a reducer result can be compared with its
 * input to see whether anything changed.
 */
package app.widget;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

// widget 的今日汇总数据
public final class WidgetTodaySummary {
    public final String date;
    public final int feedingMl;
    public final int breastMinutes;
    public final int sleepMinutes;
    public final int outdoorMinutes;
    public final int breastCount;
    public final int outdoorCount;
    public final int solidFoodCount;
    public final int poopCount;
    public final int diaperCount;
    public final String supplementText;
    public final long solidFoodLastAt;
    public final long poopLastAt;
    public final long diaperLastAt;
    /**
     * Keyed by strings such as bottle_feeding; it starts as Collections.emptyMap(), which is
     * immutable, so new entries must arrive as a new map passed through copy, as MapsKt.plus
     * supplies in BottleFeedReducer.
     */
    public final Map<String, RecentRecord> recent;
    /**
     * Every mask used by the reducers shown sets bit 0x8000, so copy keeps this value through all
     * of them.
     */
    public final long updatedAt;

    public WidgetTodaySummary(
        String date,
        int feedingMl,
        int breastMinutes,
        int sleepMinutes,
        int outdoorMinutes,
        int breastCount,
        int outdoorCount,
        int solidFoodCount,
        int poopCount,
        int diaperCount,
        String supplementText,
        long solidFoodLastAt,
        long poopLastAt,
        long diaperLastAt,
        Map<String, RecentRecord> recent,
        long updatedAt
    ) {
        this.date = date;
        this.feedingMl = feedingMl;
        this.breastMinutes = breastMinutes;
        this.sleepMinutes = sleepMinutes;
        this.outdoorMinutes = outdoorMinutes;
        this.breastCount = breastCount;
        this.outdoorCount = outdoorCount;
        this.solidFoodCount = solidFoodCount;
        this.poopCount = poopCount;
        this.diaperCount = diaperCount;
        this.supplementText = supplementText;
        this.solidFoodLastAt = solidFoodLastAt;
        this.poopLastAt = poopLastAt;
        this.diaperLastAt = diaperLastAt;
        this.recent = recent;
        this.updatedAt = updatedAt;
    }

    // mask 中置位的字段保留 summary 的原值；breastMinutes、breastCount、outdoorCount、diaperLastAt 始终保留原值
    public static WidgetTodaySummary copy(
        WidgetTodaySummary summary,
        String date,
        int feedingMl,
        int sleepMinutes,
        int outdoorMinutes,
        int solidFoodCount,
        int poopCount,
        int diaperCount,
        String supplementText,
        long solidFoodLastAt,
        long poopLastAt,
        Map<String, RecentRecord> recent,
        long updatedAt,
        int mask
    ) {
        // Each field has a fixed bit, from 0x1 for date to 0x8000 for updatedAt; a set bit keeps
        // the old value and a clear bit takes the argument, and bits 0x4, 0x20, 0x40 and 0x2000
        // have no effect. E.g. mask 0xFFFD (65533) clears only 0x2, giving the old summary with
        // feedingMl from the argument and all other arguments ignored.
        String newDate = (mask & 1) != 0 ? summary.date : date;
        int newFeedingMl = (mask & 2) != 0 ? summary.feedingMl : feedingMl;
        int newSleepMinutes = (mask & 8) != 0 ? summary.sleepMinutes : sleepMinutes;
        int newOutdoorMinutes = (mask & 0x10) != 0 ? summary.outdoorMinutes : outdoorMinutes;
        int newSolidFoodCount = (mask & 0x80) != 0 ? summary.solidFoodCount : solidFoodCount;
        int newPoopCount = (mask & 0x100) != 0 ? summary.poopCount : poopCount;
        int newDiaperCount = (mask & 0x200) != 0 ? summary.diaperCount : diaperCount;
        String newSupplementText = (mask & 0x400) != 0 ? summary.supplementText : supplementText;
        long newSolidFoodLastAt = (mask & 0x800) != 0 ? summary.solidFoodLastAt : solidFoodLastAt;
        long newPoopLastAt = (mask & 0x1000) != 0 ? summary.poopLastAt : poopLastAt;
        Map<String, RecentRecord> newRecent = (mask & 0x4000) != 0 ? summary.recent : recent;
        long newUpdatedAt = (mask & 0x8000) != 0 ? summary.updatedAt : updatedAt;
        // Arguments follow the constructor's order, not copy's own parameter list, which lacks the
        // four fields always taken from summary.
        return new WidgetTodaySummary(newDate, newFeedingMl, summary.breastMinutes, newSleepMinutes, newOutdoorMinutes,
            summary.breastCount, summary.outdoorCount, newSolidFoodCount, newPoopCount, newDiaperCount,
            newSupplementText, newSolidFoodLastAt, newPoopLastAt, summary.diaperLastAt, newRecent, newUpdatedAt);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WidgetTodaySummary)) {
            return false;
        }
        WidgetTodaySummary other = (WidgetTodaySummary) o;
        // Reference fields use Objects.equals and the rest ==, so recent maps compare by content
        // through Map.equals.
        return Objects.equals(date, other.date)
            && feedingMl == other.feedingMl
            && breastMinutes == other.breastMinutes
            && sleepMinutes == other.sleepMinutes
            && outdoorMinutes == other.outdoorMinutes
            && breastCount == other.breastCount
            && outdoorCount == other.outdoorCount
            && solidFoodCount == other.solidFoodCount
            && poopCount == other.poopCount
            && diaperCount == other.diaperCount
            && Objects.equals(supplementText, other.supplementText)
            && solidFoodLastAt == other.solidFoodLastAt
            && poopLastAt == other.poopLastAt
            && diaperLastAt == other.diaperLastAt
            && Objects.equals(recent, other.recent)
            && updatedAt == other.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Hashes in declaration order with multiplier 31; date, supplementText and recent are
        // hashed directly, so they need non-null values, as the no-arg constructor provides.
        int result = date.hashCode();
        result = result * 31 + Integer.hashCode(feedingMl);
        result = result * 31 + Integer.hashCode(breastMinutes);
        result = result * 31 + Integer.hashCode(sleepMinutes);
        result = result * 31 + Integer.hashCode(outdoorMinutes);
        result = result * 31 + Integer.hashCode(breastCount);
        result = result * 31 + Integer.hashCode(outdoorCount);
        result = result * 31 + Integer.hashCode(solidFoodCount);
        result = result * 31 + Integer.hashCode(poopCount);
        result = result * 31 + Integer.hashCode(diaperCount);
        result = result * 31 + supplementText.hashCode();
        result = result * 31 + Long.hashCode(solidFoodLastAt);
        result = result * 31 + Long.hashCode(poopLastAt);
        result = result * 31 + Long.hashCode(diaperLastAt);
        result = result * 31 + recent.hashCode();
        return result * 31 + Long.hashCode(updatedAt);
    }

    @Override
    public final String toString() {
        return new StringBuilder("WidgetTodaySummary(date=").append(date)
            .append(", feedingMl=").append(feedingMl)
            .append(", breastMinutes=").append(breastMinutes)
            .append(", sleepMinutes=").append(sleepMinutes)
            .append(", outdoorMinutes=").append(outdoorMinutes)
            .append(", breastCount=").append(breastCount)
            .append(", outdoorCount=").append(outdoorCount)
            .append(", solidFoodCount=").append(solidFoodCount)
            .append(", poopCount=").append(poopCount)
            .append(", diaperCount=").append(diaperCount)
            .append(", supplementText=").append(supplementText)
            .append(", solidFoodLastAt=").append(solidFoodLastAt)
            .append(", poopLastAt=").append(poopLastAt)
            .append(", diaperLastAt=").append(diaperLastAt)
            .append(", recent=").append(recent)
            .append(", updatedAt=").append(updatedAt)
            .append(")").toString();
    }

    public WidgetTodaySummary() {
        // The nutrition reducer treats the empty supplementText set here as having no entry yet
        // and replaces it outright.
        this("", 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0L, Collections.emptyMap(), 0L);
    }
}
