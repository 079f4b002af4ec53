package app.widget;

import bridge.EnumSupport;

import enums.EnumEntries;

/**
 * ProtobufEncoder writes plain enums by ordinal, so constant order matters there.
 */
public enum SaveStatus {
    SAVED,
    QUEUED,
    NEEDS_LOGIN,
    REJECTED,
    FAILED;

    private static final EnumEntries $ENTRIES = EnumSupport.entriesOf(values());

    SaveStatus() {
    }
}
