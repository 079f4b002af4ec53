// Stand-in for media3's Util (R8 copy): xs:dateTime text to epoch milliseconds.
package i1;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

public final class D_2 {
    private D_2() {
    }

    /** A value without a zone is taken as UTC; a date alone is its midnight, UTC. */
    public static long P(String value) throws f1.E_2 {
        if (value == null) {
            throw new f1.E_2("Invalid date/time format: null");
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
            return LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException e) {
            throw new f1.E_2("Invalid date/time format: " + value);
        }
    }
}
