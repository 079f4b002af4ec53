/*
 * A singleton ObjectEncoder whose final encode throws what Support.noEncoderFor returns for the
 * message, without reading context. On class initialization, after INSTANCE exists,
 * Support.copyProperties receives three one-entry maps, Protobuf.class to a ProtobufConfig with
 * ids 1, 2, 3 and IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class ThreeFieldMessageEncoderE implements ObjectEncoder {
    public static final ThreeFieldMessageEncoderE INSTANCE = new ThreeFieldMessageEncoderE();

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
