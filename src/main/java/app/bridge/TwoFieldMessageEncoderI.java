/*
 * A singleton ObjectEncoder: encode is final, throws the value Support.noEncoderFor returns for
 * the message, and ignores context. Class initialization, after INSTANCE, passes
 * Support.copyProperties two one-entry maps, Protobuf.class to ProtobufConfig ids 1 and 2 with
 * IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ObjectEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class TwoFieldMessageEncoderI implements ObjectEncoder {
    public static final TwoFieldMessageEncoderI INSTANCE = new TwoFieldMessageEncoderI();

    @Override
    public final void encode(Object message, Object context) {
        // encode never returns normally: every message ends in a throw.
        throw Support.noEncoderFor(message);
    }

    static {
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }
}
