// Stand-in for the Firebase encoders' ValueEncoderContext under a hand-given name: the one value a value encoder writes.
package encoders;

import java.io.IOException;

public interface ValueWriteContext {
    ValueWriteContext writeString(String value) throws IOException;

    ValueWriteContext writeBoolean(boolean value) throws IOException;
}
