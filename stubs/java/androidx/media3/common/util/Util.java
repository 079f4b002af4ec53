// Stand-in for media3's Util: xs:dateTime text to epoch milliseconds.
package androidx.media3.common.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import androidx.media3.common.ParserException;

public final class Util {
    private Util() {
    }

    /** A value without a zone is taken as UTC; a date alone is its midnight, UTC. */
    public static long parseXsDateTime(String value) throws ParserException {
        if (value == null) {
            throw new ParserException("Invalid date/time format: null");
        }
        String text = value.trim();
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        try {
            return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException ignored) {
        }
        try {
            // A date alone passes here; media3's Util rejects text without a time.
            return LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new ParserException("Invalid date/time format: " + value);
        }
    }
}
