/*
 * A singleton ValueEncoder that answers every encode by throwing what Support.noEncoderFor
 * returns, without reading context. After INSTANCE exists, the static block gives
 * Support.copyProperties three maps, Protobuf.class to a ProtobufConfig with ids 1 to 3 and
 * IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;
import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class ThreeFieldMessageEncoderC
implements encoders.ValueEncoder {
    public static final ThreeFieldMessageEncoderC INSTANCE = new ThreeFieldMessageEncoderC();

    @Override
    public void encode(Object value, Object context) {
        throw Support.noEncoderFor(value);
    }

    // Builds the tagged field metadata; the results are not kept.
    static {
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }
}
