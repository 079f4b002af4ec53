// Stand-in for an R8-merged output stream (the proto encoder's length counter): counts the bytes written to it.
package bridge;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public final int variant;
    public long byteCount;

    public CountingOutputStream(int variant) {
        this.variant = variant;
    }

    @Override
    public void write(int b) {
        byteCount++;
    }
}
