package app.bridge;

import bridge.Support;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.HashMap;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class FormatCodecRegistrar implements ObjectEncoder {
    public static final FormatCodecRegistrar INSTANCE = new FormatCodecRegistrar();
    public static final FieldDescriptor CODEC;

    @Override
    public void encode(Object obj, Object context) throws IOException {
        // Any other type throws ClassCastException; format is written under the "format"
        // descriptor with tag 1.
        FormatInfo formatInfo = (FormatInfo) obj;
        ((ObjectEncoderContext) context).add(CODEC, formatInfo.format);
    }

    static {
        HashMap map = StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT));
        CODEC = new FieldDescriptor("format", Support.copyProperties(map));
    }
}
