/*
 * A singleton ObjectEncoder: its final encode throws the value Support.noEncoderFor returns for
 * the message and ignores context. Loading the class creates INSTANCE, then hands
 * Support.copyProperties three maps keyed by Protobuf.class, for ids 1, 2 and 3 with
 * IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class ThreeFieldMessageEncoderF implements ObjectEncoder {
    public static final ThreeFieldMessageEncoderF INSTANCE = new ThreeFieldMessageEncoderF();

    @Override
    public final void encode(Object message, Object context) {
        throw Support.noEncoderFor(message);
    }

    static {
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }
}
