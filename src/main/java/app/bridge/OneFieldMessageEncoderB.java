package app.bridge;

import bridge.Support;

import encoders.ValueEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

/**
 * Registers a single tag, 1, with default encoding at class load.
 */
public final class OneFieldMessageEncoderB implements ValueEncoder {
    
    public static final OneFieldMessageEncoderB INSTANCE = new OneFieldMessageEncoderB();
    
    static {
        Class<Protobuf> tagClass1 = Protobuf.class;
        IntEncoding encoding1 = IntEncoding.DEFAULT;
        Support.copyProperties(StringUtils.mapOf(tagClass1, new ProtobufConfig(1, encoding1)));
    }

    @Override
    public void encode(Object first, Object second) {
        throw androidx.fragment.app.x_2.g(first);
    }
}
