/*
 * A singleton ObjectEncoder whose final encode throws what Support.noEncoderFor returns for the
 * message. Class initialization creates INSTANCE and then passes Support.copyProperties two maps,
 * Protobuf.class to ids 1 and 2 with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class TwoFieldMessageEncoderG implements ObjectEncoder {
    public static final TwoFieldMessageEncoderG INSTANCE = new TwoFieldMessageEncoderG();

    @Override
    public final void encode(Object message, Object context) {
        throw Support.noEncoderFor(message);
    }

    static {
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }
}
