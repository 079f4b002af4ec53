/*
 * A singleton ObjectEncoder whose final encode throws the throwable Support.noEncoderFor returns
 * for each message, ignoring context. Class initialization creates INSTANCE and then, in order,
 * gives Support.copyProperties one map per id 1, 2 and 3, each Protobuf.class to a ProtobufConfig
 * with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class ThreeFieldMessageEncoderG implements ObjectEncoder {
    public static final ThreeFieldMessageEncoderG INSTANCE = new ThreeFieldMessageEncoderG();

    @Override
    public final void encode(Object message, Object context) {
        // encode always throws and never returns.
        throw Support.noEncoderFor(message);
    }

    static {
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }
}
