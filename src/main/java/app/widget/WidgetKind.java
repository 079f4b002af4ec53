/*
 * Three constants, CARD, GRID and PANEL, plus an entries list built from values().
 */
package app.widget;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WidgetKind {
    CARD,
    GRID,
    PANEL;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WidgetKind() {
    }
}
