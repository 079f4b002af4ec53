package json;

import encoders.ValueEncoder;
import encoders.ValueWriteContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 string in UTC with milliseconds, e.g. 1970-01-01T00:00:01.500Z.
 */
public final class DateEncoder implements ValueEncoder {
    @Override
    public void encode(Object value, Object context) throws IOException {
        // Built per call because SimpleDateFormat is not thread-safe; Locale.US keeps the digits
        // ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // Without UTC the literal 'Z' would mislabel local time.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((ValueWriteContext) context).writeString(format.format((Date) value));
    }
}
