/*
 * A value encoder whose encode always throws. Its class initializer builds five Protobuf tag
 * configurations, tags 1 to 5, each with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;
import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class FiveFieldMessageEncoderB
implements encoders.ValueEncoder {
    /**
     * Built before the static block, because Java runs static initializers in the order they
     * appear.
     */
    public static final FiveFieldMessageEncoderB INSTANCE = new FiveFieldMessageEncoderB();

    @Override
    public void encode(Object value, Object context) {
        // The throw ends every call, so no caller ever sees encode return normally.
        throw Support.noEncoderFor(value);
    }

    // Builds the tagged field metadata; the results are not kept.
    static {
        // A failure in any of these five calls stops class loading with
        // ExceptionInInitializerError.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
    }
}
