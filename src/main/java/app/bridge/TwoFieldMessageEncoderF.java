/*
 * A singleton ValueEncoder whose encode throws the value Support.noEncoderFor returns and ignores
 * context. Loading the class builds INSTANCE, then passes Support.copyProperties two one-entry
 * maps, Protobuf.class to ProtobufConfig ids 1 and 2, IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;
import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class TwoFieldMessageEncoderF
implements encoders.ValueEncoder {
    public static final TwoFieldMessageEncoderF INSTANCE = new TwoFieldMessageEncoderF();

    @Override
    public void encode(Object value, Object context) {
        throw Support.noEncoderFor(value);
    }

    // Builds the tagged field metadata; the results are not kept.
    static {
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }
}
