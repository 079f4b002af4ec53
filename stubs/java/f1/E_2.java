// Stand-in for media3's ParserException (R8 copy): malformed media data.
package f1;

import java.io.IOException;

public class E_2 extends IOException {
    public E_2(String message) {
        super(message);
    }
}
