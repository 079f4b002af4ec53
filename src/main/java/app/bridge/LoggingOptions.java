/*
 * Immutable value that pairs a library name with an event type. equals and hashCode use the same
 * two fields, and toString reports a logging flag as always true.
 */
package app.bridge;

import androidx.fragment.app.ModelHelpers;

public final class LoggingOptions {
    public final String libraryName;
    public final int eventType;

    public LoggingOptions(String libraryName, int eventType) {
        this.libraryName = libraryName;
        this.eventType = eventType;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LoggingOptions) {
            LoggingOptions loggingOptions = (LoggingOptions) obj;
            if (this.libraryName.equals(loggingOptions.libraryName) && this.eventType == loggingOptions.eventType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each step XORs in one part and multiplies by 1000003, so equal instances, which share name
     * and event type, always hash alike.
     */
    public int hashCode() {
        // 1231 is the hash of the always-true enableFirelog flag
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ 1231) * 1000003) ^ this.eventType;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(true);
        sb.append(", firelogEventType=");
        // The event type and the closing brace are passed to ModelHelpers.endToString to finish
        // the text.
        return ModelHelpers.endToString(sb, this.eventType, "}");
    }
}
