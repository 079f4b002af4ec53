/*
 * Immutable value object that gathers what one widget render needs for a single baby: identity and
 * display strings, a WidgetTodaySummary of the day's totals, a WidgetLastParams, a status text
 * with its time, the two bottle amounts and the bottle mode, the sleepStartAt, outdoorStartAt and
 * left/right breast start values, and an optional WidgetBreastSession. The constructor sets every
 * field once, and all fields are public and final. equals and hashCode cover all sixteen fields,
 * so two snapshots built from the same values compare equal and hash alike.
 */
package app.widget;

import java.util.Objects;

// widget 的聚合快照
public final class BabyWidgetData {
    // 可为 null
    public final String babyId;
    public final String babyName;
    public final String babyInfo;
    public final String babyAvatar;
    /**
     * Today's totals; the reducers in this package return new WidgetTodaySummary instances through
     * copy rather than changing an existing one.
     */
    public final WidgetTodaySummary summary;
    public final WidgetLastParams params;
    public final String statusText;
    public final long statusAt;
    public final int formulaAmount;
    public final int breastBottleAmount;
    public final boolean bottleModeIsBreast;
    public final long sleepStartAt;
    public final long outdoorStartAt;
    public final long breastLeftStartAt;
    public final long breastRightStartAt;
    // 可为 null
    public final WidgetBreastSession breastSession;

    /**
     * Assigns each argument to its field by reference with no checks; leftStartAt and rightStartAt
     * are stored in breastLeftStartAt and breastRightStartAt, so keep that argument order in mind
     * when calling it.
     */
    public BabyWidgetData(
        String babyId,
        String babyName,
        String babyInfo,
        String babyAvatar,
        WidgetTodaySummary summary,
        WidgetLastParams params,
        String statusText,
        long statusAt,
        int formulaAmount,
        int breastBottleAmount,
        boolean bottleModeIsBreast,
        long sleepStartAt,
        long outdoorStartAt,
        long leftStartAt,
        long rightStartAt,
        WidgetBreastSession breastSession
    ) {
        this.statusText = statusText;
        this.babyId = babyId;
        this.babyName = babyName;
        this.babyInfo = babyInfo;
        this.babyAvatar = babyAvatar;
        this.summary = summary;
        this.params = params;
        this.statusAt = statusAt;
        this.formulaAmount = formulaAmount;
        this.breastBottleAmount = breastBottleAmount;
        this.bottleModeIsBreast = bottleModeIsBreast;
        this.sleepStartAt = sleepStartAt;
        this.outdoorStartAt = outdoorStartAt;
        this.breastLeftStartAt = leftStartAt;
        this.breastRightStartAt = rightStartAt;
        this.breastSession = breastSession;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BabyWidgetData)) {
            return false;
        }
        BabyWidgetData other = (BabyWidgetData) o;
        // Reference fields go through Objects.equals, so a null babyId or breastSession equals
        // another null; primitives are compared with ==, which for the long values means exact
        // equality.
        return Objects.equals(babyId, other.babyId)
            && Objects.equals(babyName, other.babyName)
            && Objects.equals(babyInfo, other.babyInfo)
            && Objects.equals(babyAvatar, other.babyAvatar)
            && Objects.equals(summary, other.summary)
            && Objects.equals(params, other.params)
            && Objects.equals(statusText, other.statusText)
            && statusAt == other.statusAt
            && formulaAmount == other.formulaAmount
            && breastBottleAmount == other.breastBottleAmount
            && bottleModeIsBreast == other.bottleModeIsBreast
            && sleepStartAt == other.sleepStartAt
            && outdoorStartAt == other.outdoorStartAt
            && breastLeftStartAt == other.breastLeftStartAt
            && breastRightStartAt == other.breastRightStartAt
            && Objects.equals(breastSession, other.breastSession);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiplier 31; only babyId and
        // breastSession are null-guarded here and count as 0, matching how equals treats two
        // nulls.
        int result = babyId == null ? 0 : babyId.hashCode();
        result = result * 31 + babyName.hashCode();
        result = result * 31 + babyInfo.hashCode();
        result = result * 31 + babyAvatar.hashCode();
        result = result * 31 + summary.hashCode();
        result = result * 31 + params.hashCode();
        result = result * 31 + statusText.hashCode();
        result = result * 31 + Long.hashCode(statusAt);
        result = result * 31 + Integer.hashCode(formulaAmount);
        result = result * 31 + Integer.hashCode(breastBottleAmount);
        result = result * 31 + Boolean.hashCode(bottleModeIsBreast);
        result = result * 31 + Long.hashCode(sleepStartAt);
        result = result * 31 + Long.hashCode(outdoorStartAt);
        result = result * 31 + Long.hashCode(breastLeftStartAt);
        result = result * 31 + Long.hashCode(breastRightStartAt);
        return result * 31 + (breastSession != null ? breastSession.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output is labelled WidgetSnapshot instead of the class name and lists every field in
        // declaration order, with nulls printed as the text null.
        return new StringBuilder("WidgetSnapshot(babyId=").append(babyId)
            .append(", babyName=").append(babyName)
            .append(", babyInfo=").append(babyInfo)
            .append(", babyAvatar=").append(babyAvatar)
            .append(", summary=").append(summary)
            .append(", params=").append(params)
            .append(", statusText=").append(statusText)
            .append(", statusAt=").append(statusAt)
            .append(", formulaAmount=").append(formulaAmount)
            .append(", breastBottleAmount=").append(breastBottleAmount)
            .append(", bottleModeIsBreast=").append(bottleModeIsBreast)
            .append(", sleepStartAt=").append(sleepStartAt)
            .append(", outdoorStartAt=").append(outdoorStartAt)
            .append(", breastLeftStartAt=").append(breastLeftStartAt)
            .append(", breastRightStartAt=").append(breastRightStartAt)
            .append(", breastSession=").append(breastSession)
            .append(")").toString();
    }
}
