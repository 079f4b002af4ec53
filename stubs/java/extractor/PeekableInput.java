// Stand-in for media3's ExtractorInput over a byte array: peeks ahead of the read position without consuming.
package extractor;

import java.io.EOFException;
import java.io.IOException;

public final class PeekableInput {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    /** Copies the next length peeked bytes into target at offset; EOFException past the end. */
    public void peekFully(int offset, int length, byte[] target) throws IOException {
        advancePeek(length);
        System.arraycopy(data, peekPosition - length, target, offset, length);
    }

    public void advancePeek(int length) throws IOException {
        if (peekPosition + length > data.length) {
            throw new EOFException();
        }
        peekPosition += length;
    }

    public void resetPeek() {
        // Nothing advances position, so this always rewinds to 0.
        peekPosition = position;
    }

    public int getPeekPosition() {
        return peekPosition;
    }
}
