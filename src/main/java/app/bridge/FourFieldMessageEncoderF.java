/*
 * An object encoder that throws for any message. Loading the class builds four Protobuf tag
 * configurations, tags 1 to 4, each with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class FourFieldMessageEncoderF implements ObjectEncoder {
    public static final FourFieldMessageEncoderF INSTANCE = new FourFieldMessageEncoderF();

    @Override
    public final void encode(Object message, Object context) {
        throw Support.noEncoderFor(message);
    }

    static {
        // Results are dropped. An exception from these calls stops the class from initializing.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
    }
}
