/*
 * A value encoder that throws for every value it is given. Loading the class runs five Protobuf
 * tag configurations, tags 1 to 5, with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ValueEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class FiveFieldMessageEncoderC implements ValueEncoder {
    
    /**
     * INSTANCE is declared above the static block, so it is assigned first when the class loads.
     */
    public static final FiveFieldMessageEncoderC INSTANCE = new FiveFieldMessageEncoderC();
    
    static {
        // Returned values are discarded. An exception here would make the class fail to
        // initialize.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        // Every call ends in this throw.
        throw Support.noEncoderFor(value);
    }
}
