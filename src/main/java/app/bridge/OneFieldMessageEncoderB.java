/*
 * A value encoder that throws for every value. Loading the class builds one Protobuf tag
 * configuration, tag 1, with IntEncoding.DEFAULT.
 */
package app.bridge;

import bridge.Support;

import encoders.ValueEncoder;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class OneFieldMessageEncoderB implements ValueEncoder {
    
    public static final OneFieldMessageEncoderB INSTANCE = new OneFieldMessageEncoderB();
    
    static {
        // The result is dropped, and an exception here aborts class loading.
        Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        throw Support.noEncoderFor(value);
    }
}
