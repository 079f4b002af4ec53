package app.bridge;

import bridge.Support;

import encoders.ValueEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

/**
 * The static block registers tags 1 through 4 with default encoding once, when the class loads.
 */
public final class FourFieldMessageEncoderE implements ValueEncoder {
    
    public static final FourFieldMessageEncoderE INSTANCE = new FourFieldMessageEncoderE();
    
    static {
        Class<Protobuf> tagClass1 = Protobuf.class;
        IntEncoding encoding1 = IntEncoding.DEFAULT;
        Support.copyProperties(StringUtils.mapOf(tagClass1, new ProtobufConfig(1, encoding1)));
        
        Class<Protobuf> tagClass2 = Protobuf.class;
        IntEncoding encoding2 = IntEncoding.DEFAULT;
        Support.copyProperties(StringUtils.mapOf(tagClass2, new ProtobufConfig(2, encoding2)));
        
        Class<Protobuf> tagClass3 = Protobuf.class;
        IntEncoding encoding3 = IntEncoding.DEFAULT;
        Support.copyProperties(StringUtils.mapOf(tagClass3, new ProtobufConfig(3, encoding3)));

        Class<Protobuf> tagClass4 = Protobuf.class;
        IntEncoding encoding4 = IntEncoding.DEFAULT;
        Support.copyProperties(StringUtils.mapOf(tagClass4, new ProtobufConfig(4, encoding4)));
    }

    @Override
    public void encode(Object first, Object second) {
        throw androidx.fragment.app.x_2.g(first);
    }
}
