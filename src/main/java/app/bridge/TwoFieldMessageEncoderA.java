/*
 * A singleton ObjectEncoder that never reads context. Loading the class creates INSTANCE and then
 * hands Support.copyProperties two one-entry maps, Protobuf.class to a ProtobufConfig for id 1 and
 * then id 2, each with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;
import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

/**
 * encode always throws whatever Support.noEncoderFor builds from obj.
 */
public final class TwoFieldMessageEncoderA implements encoders.ObjectEncoder {
    public static final TwoFieldMessageEncoderA INSTANCE = new TwoFieldMessageEncoderA();

    @Override
    public void encode(Object obj, Object context) {
        throw Support.noEncoderFor(obj);
    }

    static {
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }
}
