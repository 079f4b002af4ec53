/*
 * A singleton ObjectEncoder whose final encode throws what Support.noEncoderFor returns for the
 * message and leaves context unread. Its static block runs after INSTANCE is created and builds
 * each map with Protobuf.class as key and IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class TwoFieldMessageEncoderH implements ObjectEncoder {
    public static final TwoFieldMessageEncoderH INSTANCE = new TwoFieldMessageEncoderH();

    @Override
    public final void encode(Object message, Object context) {
        throw Support.noEncoderFor(message);
    }

    static {
        // Class initialization registers ids 1 and 2, once.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }
}
