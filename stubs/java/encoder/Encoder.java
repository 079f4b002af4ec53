// Stand-in for CameraX's video encoder: the codec it currently holds, if any.
package encoder;

import android.media.MediaCodec;

public final class Encoder {
    public final CodecState codecState = new CodecState();

    public static final class CodecState {
        public MediaCodec codec;
    }
}
