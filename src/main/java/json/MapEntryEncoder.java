/*
 * Acts as an ObjectEncoder whose behavior is chosen by variant. JsonEncoderRegistry keeps variant
 * 0 as its fallback, which throws EncodingException carrying the value's canonical class name
 * instead of writing anything.
 */
package json;

import com.google.firebase.encoders.EncodingException;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

import protobuf.ProtobufEncoder;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int variant;

    public MapEntryEncoder(int variant) {
        this.variant = variant;
    }

    // Variant 1 writes a map entry as key and value fields; every other variant rejects the value.
    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        switch (this.variant) {
            case 0:
                // A null value throws NullPointerException on getClass before this message is
                // built.
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
                // The key is added before the value, using field descriptors shared from
                // ProtobufEncoder, and a null key or value is passed on to the context unchanged.
                context.add(ProtobufEncoder.keyField, entry.getKey());
                context.add(ProtobufEncoder.valueField, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
