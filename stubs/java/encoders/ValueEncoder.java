// Stand-in for the Firebase encoders' ValueEncoder under a hand-given name: writes one bare value into a context.
package encoders;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object value, Object context) throws IOException;
}
