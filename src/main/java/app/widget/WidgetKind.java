package app.widget;

import bridge.EnumSupport;

import enums.EnumEntries;

/**
 * ProtobufEncoder writes plain enums by ordinal, so constant order matters there.
 */
public enum WidgetKind {
    CARD,
    GRID,
    PANEL;

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    WidgetKind() {
    }
}
