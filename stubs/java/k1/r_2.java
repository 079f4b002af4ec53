// Stand-in for media3's CleartextNotPermittedException (R8 copy): cleartext HTTP refused.
package k1;

import java.io.IOException;

public class r_2 extends IOException {
    public r_2(String message) {
        super(message);
    }
}
