package app.bridge;

import bridge.Support;
import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

/**
 * encode always throws what Support.noEncoderFor builds; one tag map is frozen at load.
 */
public final class OneFieldMessageEncoderA implements encoders.ObjectEncoder {
    /**
     * INSTANCE is set before the static block runs; a throw there fails class loading.
     */
    public static final OneFieldMessageEncoderA INSTANCE = new OneFieldMessageEncoderA();

    @Override
    public void encode(Object obj, Object context) {
        throw Support.noEncoderFor(obj);
    }

    static {
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
    }
}
