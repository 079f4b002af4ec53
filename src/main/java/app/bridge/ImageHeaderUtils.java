/*
 * Asks a list of header parsers, in order, for an image's orientation or type and returns the
 * first definite answer, or -1 or UNKNOWN when none has one. The stream methods mark the stream
 * once and reset it after every parser, so each parser reads from the same starting point; the
 * buffer method rewinds the position instead. Exceptions a parser throws, checked ones included,
 * reach the caller unchanged through rethrow.
 */
package app.bridge;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderUtils {
    public static int getOrientation(List parsers, InputStream inputStream, arraypool.ByteArrayPool arrayPool) {
        try {
            if (inputStream == null) {
                return -1;
            }
            if (!inputStream.markSupported()) {
                // mark and reset are needed below, so a stream without them is wrapped, together
                // with arrayPool, in a PooledInputStream.
                inputStream = new bufferedio.PooledInputStream(inputStream, arrayPool);
            }
            // Reset is only guaranteed while no more than this many bytes (5 MiB) have been read
            // since the mark.
            inputStream.mark(5242880);
            int size = parsers.size();
            int orientation = -1;
            for (int index = 0; index < size; index++) {
                imageheader.HeaderParser parser = (imageheader.HeaderParser) parsers.get(index);
                try {
                    orientation = parser.getOrientation(inputStream, arrayPool);
                } finally {
                    // Runs even when the parser throws, so the stream is back at the mark before
                    // the next parser or the caller reads it.
                    inputStream.reset();
                }
                // For example, if the first parser returns -1 and the second returns 6, the loop
                // returns 6 without asking a third.
                if (orientation != -1) {
                    break;
                }
            }
            return orientation;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ImageHeaderParser$ImageType getType(List parsers, InputStream inputStream, arraypool.ByteArrayPool arrayPool) {
        try {
            ImageHeaderParser$ImageType imageType;
            if (inputStream == null) {
                return ImageHeaderParser$ImageType.UNKNOWN;
            }
            if (!inputStream.markSupported()) {
                inputStream = new bufferedio.PooledInputStream(inputStream, arrayPool);
            }
            inputStream.mark(5242880);
            int size = parsers.size();
            for (int index = 0; index < size; index++) {
                imageheader.HeaderParser parser = (imageheader.HeaderParser) parsers.get(index);
                try {
                    imageType = parser.getStreamType(inputStream);
                } finally {
                    inputStream.reset();
                }
                if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                    return imageType;
                }
            }
            imageType = ImageHeaderParser$ImageType.UNKNOWN;
            return imageType;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ImageHeaderParser$ImageType getTypeFromBuffer(List parsers, ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
            imageheader.HeaderParser parser = (imageheader.HeaderParser) parsers.get(index);
            ImageHeaderParser$ImageType imageType;
            try {
                imageType = parser.getBufferType(byteBuffer);
            } finally {
                // Rewinds the buffer for the next parser.
                // Rewinds to 0, not to the position the caller started with.
                ((Buffer) byteBuffer).position(0);
            }
            if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
