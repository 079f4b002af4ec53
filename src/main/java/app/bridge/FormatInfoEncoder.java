/*
 * Encodes a FormatInfo as one field named format through a single shared instance, using a
 * descriptor that carries protobuf field number 1 with default integer encoding.
 */
package app.bridge;

import bridge.Support;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;

import protobuf.IntEncoding;
import protobuf.Protobuf;
import protobuf.ProtobufConfig;

public final class FormatInfoEncoder implements ObjectEncoder {
    public static final FormatInfoEncoder INSTANCE = new FormatInfoEncoder();
    public static final FieldDescriptor FORMAT;

    @Override
    public void encode(Object obj, Object context) throws IOException {
        // Both casts throw ClassCastException unless called with a FormatInfo and an
        // ObjectEncoderContext.
        FormatInfo formatInfo = (FormatInfo) obj;
        ((ObjectEncoderContext) context).add(FORMAT, formatInfo.format);
    }

    static {
        // Set once during class initialisation, so FORMAT is ready before any caller can reach
        // INSTANCE.
        FORMAT = new FieldDescriptor("format", Support.copyProperties(StringUtils.mapOf(Protobuf.class, new ProtobufConfig(1, IntEncoding.DEFAULT))));
    }
}
