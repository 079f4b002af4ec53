// Stand-in for Flutter's StandardMethodCodec (R8 copy): the shared instance, here the engine stand-in's standard codec.
package I7;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public final class o_2 {
    public static final MessageCodec a = StandardMessageCodec.INSTANCE;

    private o_2() {
    }
}
