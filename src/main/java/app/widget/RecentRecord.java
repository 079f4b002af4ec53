/*
 * Immutable pair of a timestamp `at` and a text `value`. Equality and hashing use both fields. The
 * constructor throws if `value` is null, so neither method needs a null check.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
public final class RecentRecord {
    public final long at;
    public final String value;

    public RecentRecord(long at, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.at = at;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentRecord)) {
            return false;
        }
        RecentRecord recentRecord = (RecentRecord) other;
        if (this.at != recentRecord.at) {
            return false;
        }
        return Intrinsics.areEqual(this.value, recentRecord.value);
    }

    @Override
    public final int hashCode() {
        // Combines both fields the same way `equals` compares them, so equal records always hash
        // alike.
        return this.value.hashCode() + Long.hashCode(this.at) * 31;
    }

    @Override
    public final String toString() {
        return "WidgetRecentRecord(at=" + this.at + ", value=" + this.value + ")";
    }
}
