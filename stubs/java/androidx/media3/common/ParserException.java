// Stand-in for media3's ParserException: malformed media data.
package androidx.media3.common;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
