/*
 * An object encoder that rejects any message by throwing. Loading the class runs one Protobuf
 * configuration, tag 1, with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class OneFieldMessageEncoderD implements ObjectEncoder {
    public static final OneFieldMessageEncoderD INSTANCE = new OneFieldMessageEncoderD();

    @Override
    public final void encode(Object message, Object context) {
        throw Support.noEncoderFor(message);
    }

    static {
        // The result is not kept. A failure here surfaces as ExceptionInInitializerError.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
    }
}
