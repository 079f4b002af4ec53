package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

/**
 * Singleton object encoder; class initialization builds descriptors for ids 1 to 7, and encode
 * always throws.
 */
public final class SevenFieldMessageEncoderB implements ObjectEncoder {
    /**
     * Assigned before the static block below, because static initializers run in source order.
     */
    public static final SevenFieldMessageEncoderB INSTANCE = new SevenFieldMessageEncoderB();

    @Override
    public final void encode(Object message, Object context) {
        // Each message is turned into a thrown exception, so encode never completes normally.
        throw Support.noEncoderFor(message);
    }

    static {
        // Runs once on class initialization, just after INSTANCE is created. It registers ids 1
        // through 7 in ascending order, all with IntEncoding.DEFAULT.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(6, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(7, IntEncoding.DEFAULT)));
    }
}
