// Stand-in for the Firebase encoders' ObjectEncoder under a hand-given name: writes a value's fields into a context.
package encoders;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
