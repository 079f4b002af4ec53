/*
 * A shared encoder whose encode rejects every input by throwing. The class initializer builds five
 * Protobuf tag configurations, tags 1 to 5, each with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;
import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

/**
 * encode never returns normally: it always throws whatever Support.noEncoderFor builds from obj.
 */
public final class FiveFieldMessageEncoderA implements encoders.ObjectEncoder {
    /**
     * Static initializers run in textual order, so INSTANCE exists before the static block runs;
     * the first use of INSTANCE triggers both.
     */
    public static final FiveFieldMessageEncoderA INSTANCE = new FiveFieldMessageEncoderA();

    @Override
    public void encode(Object obj, Object context) {
        throw Support.noEncoderFor(obj);
    }

    static {
        // Each return value is dropped. An exception thrown here would surface as
        // ExceptionInInitializerError on the class's first use.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
    }
}
