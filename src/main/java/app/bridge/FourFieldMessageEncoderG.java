/*
 * An object encoder whose encode rejects every message by throwing. Its static block builds four
 * Protobuf tag configurations numbered 1 to 4 with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class FourFieldMessageEncoderG implements ObjectEncoder {
    /**
     * Textual order assigns INSTANCE before the static block runs.
     */
    public static final FourFieldMessageEncoderG INSTANCE = new FourFieldMessageEncoderG();

    @Override
    public final void encode(Object message, Object context) {
        throw Support.noEncoderFor(message);
    }

    static {
        // The four results are discarded. An exception here surfaces as
        // ExceptionInInitializerError on first use.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
    }
}
