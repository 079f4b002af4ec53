// Stand-in for Glide's ImageHeaderParser under a hand-given name: reads an image's type and orientation.
package imageheader;

import arraypool.ByteArrayPool;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface HeaderParser {
    /** The EXIF orientation, or -1 when unknown. */
    int getOrientation(InputStream stream, ByteArrayPool pool) throws IOException;

    ImageHeaderParser$ImageType getStreamType(InputStream stream) throws IOException;

    ImageHeaderParser$ImageType getBufferType(ByteBuffer buffer);
}
