/*
 * Five constants in a fixed order, with a Kotlin entries list built from values().
 */
package app.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SaveStatus {
    SAVED,
    QUEUED,
    NEEDS_LOGIN,
    REJECTED,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    SaveStatus() {
    }
}
