/*
 * Writes objects in protocol buffer wire format to the current output stream. doEncode(field,
 * value, skipDefault) dispatches on the value's runtime type: scalars go through the add overloads
 * and varint writers, and other objects go to a registered ObjectEncoder, a ValueEncoder, or the
 * fallback encoder. A nested message gets its length prefix by being encoded once into a counting
 * stream and then again for real, so output is swapped temporarily and object encoders must write
 * identical bytes on both passes. Each field key written here is (tag << 3) | wire type.
 */
package protobuf;

import bridge.CountingOutputStream;
import bridge.Support;
import bridge.ValueEncoderContext;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtoEnum;

import config.ProtobufConfigBuilder;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import json.MapEntryEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufEncoder implements ObjectEncoderContext {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final FieldDescriptor keyField;
    public static final FieldDescriptor valueField;
    public static final MapEntryEncoder defaultContext;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * One context shared by every ValueEncoder call, so doEncode resets its encoded, field and
     * skipDefault values before each use.
     */
    public final ValueEncoderContext fieldContext = new ValueEncoderContext(this, 2);
    /**
     * Not final: the nested-message path points it at a counting stream while measuring and
     * restores it afterwards.
     */
    public OutputStream output;

    static {
        ProtobufConfigBuilder keyConfigBuilder = ProtobufConfigBuilder.create();
        keyConfigBuilder.tag = 1;
        ProtobufConfig keyConfig = keyConfigBuilder.build();
        HashMap keyProperties = new HashMap<>();
        keyProperties.put(Protobuf.class, keyConfig);
        keyField = new FieldDescriptor("key", Support.copyProperties(keyProperties));
        ProtobufConfigBuilder valueConfigBuilder = ProtobufConfigBuilder.create();
        valueConfigBuilder.tag = 2;
        ProtobufConfig valueConfig = valueConfigBuilder.build();
        HashMap valueProperties = new HashMap<>();
        valueProperties.put(Protobuf.class, valueConfig);
        valueField = new FieldDescriptor("value", Support.copyProperties(valueProperties));
        defaultContext = new MapEntryEncoder(1);
    }

    public ProtobufEncoder(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoder objectEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = objectEncoder;
    }

    /**
     * Returns the field's tag, or throws EncodingException when the field has no Protobuf
     * property; the property must be a ProtobufConfig for the cast to succeed.
     */
    public static int requireConfig(FieldDescriptor field) {
        Protobuf config = (Protobuf) field.getProperty(Protobuf.class);
        if (config != null) {
            return ((ProtobufConfig) config).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final void doEncode(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        // A null value is skipped even when skipDefault is false, so a null collection element
        // writes nothing.
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            if (!skipDefault || charSequence.length() != 0) {
                // Wire type 2 is length-delimited; for tag 1 the key is (1 << 3) | 2 = 10,
                // followed by the UTF-8 byte count and then the bytes.
                writeVarint32((requireConfig(field) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                this.output.write(bytes);
            }
            return;
        }
        if (value instanceof Collection) {
            for (Object next : (Collection) value) {
                // Each element becomes its own occurrence of the same field, and passing false
                // keeps zero or empty elements so none drop out.
                doEncode(field, next, false);
            }
            return;
        } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                // Each entry is written as a nested message through defaultContext, with the map's
                // own field as the outer tag.
                doEncode(defaultContext, field, entry, false);
            }
            return;
        } else if (value instanceof Double) {
            double doubleValue = ((Double) value).doubleValue();
            if (skipDefault && doubleValue == 0.0d) {
                return;
            }
            // Wire type 1 is followed by 8 little-endian bytes. Because -0.0 == 0.0 in Java,
            // negative zero is skipped too.
            writeVarint32((requireConfig(field) << 3) | 1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        } else if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            writeVarint32((requireConfig(field) << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        } else if (value instanceof Number) {
            // Any other Number is converted with longValue() and written by the long overload,
            // which reads the field's IntEncoding.
            add(field, ((Number) value).longValue(), skipDefault);
            return;
        } else {
            if (value instanceof Boolean) {
                // The ternary yields an int, so booleans go through the int overload, and false is
                // omitted when skipDefault is true.
                add(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
                return;
            }
            if (value instanceof byte[]) {
                byte[] byteArray = (byte[]) value;
                if (!skipDefault || byteArray.length != 0) {
                    writeVarint32((requireConfig(field) << 3) | 2);
                    writeVarint32(byteArray.length);
                    this.output.write(byteArray);
                }
                return;
            }
            // The lookup uses the exact runtime class, so a subclass of a registered type is not
            // matched here.
            ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                doEncode(objectEncoder, field, value, skipDefault);
                return;
            }
            ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                this.fieldContext.encoded = false;
                this.fieldContext.field = field;
                this.fieldContext.skipDefault = skipDefault;
                valueEncoder.encode(value, this.fieldContext);
                return;
            } else if (value instanceof ProtoEnum) {
                // Enums always pass skipDefault true, whatever the caller asked, so a zero number
                // is never written, even inside a collection.
                add(field, ((ProtoEnum) value).getNumber(), true);
                return;
            } else {
                if (value instanceof Enum) {
                    // Plain enums are written by ordinal, so reordering their constants changes
                    // the encoded numbers.
                    add(field, ((Enum) value).ordinal(), true);
                    return;
                }
                doEncode(this.fallbackEncoder, field, value, skipDefault);
                return;
            }
        }
    }

    // Encodes the value once into a counting stream to learn its length, then writes the length-delimited field.
    public final void doEncode(ObjectEncoder objectEncoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        CountingOutputStream countingOutputStream = new CountingOutputStream(2);
        countingOutputStream.byteCount = 0L;
        long size;
        try {
            OutputStream previousOutputStream = this.output;
            // While output is swapped, every write this encoder makes, including nested fields,
            // lands in the counting stream; the finally restores output even if encoding throws.
            this.output = countingOutputStream;
            try {
                objectEncoder.encode(value, this);
            } finally {
                this.output = previousOutputStream;
            }
            size = countingOutputStream.byteCount;
        } catch (Throwable error) {
            try {
                countingOutputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        countingOutputStream.close();
        // An object that writes nothing is omitted when skipDefault is true; otherwise it is
        // written as a key plus a length of 0.
        if (skipDefault && size == 0L) {
            return;
        }
        writeVarint32((requireConfig(field) << 3) | 2);
        writeVarint64(size);
        // This second pass must produce exactly size bytes, or the length prefix is wrong. Each
        // nesting level encodes its contents twice, so a message nested d levels deep is encoded
        // 2^d times.
        objectEncoder.encode(value, this);
    }

    public final void add(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        // Zero is the default for every encoding, so with skipDefault nothing is written, not even
        // the key.
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf annotation = (Protobuf) field.getProperty(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufConfig config = (ProtobufConfig) annotation;
        int tag = config.tag;
        switch (config.intEncoding) {
            case DEFAULT:
                writeVarint32(tag << 3);
                // Wire type 0 varint; a negative long keeps its sign bits and takes ten bytes.
                writeVarint64(value);
                break;
            case SIGNED:
                // zigzag encoding
                writeVarint32(tag << 3);
                // Maps -1 to 1, 1 to 2 and -2 to 3, so small values of either sign stay short.
                writeVarint64((value >> 63) ^ (value << 1));
                break;
            case FIXED:
                writeVarint32((tag << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                break;
        }
    }

    public final void add(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return;
        }
        Protobuf annotation = (Protobuf) field.getProperty(Protobuf.class);
        if (annotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufConfig config = (ProtobufConfig) annotation;
        int tag = config.tag;
        switch (config.intEncoding) {
            case DEFAULT:
                writeVarint32(tag << 3);
                // writeVarint32 shifts without sign, so a negative int such as -1 takes five bytes
                // here.
                writeVarint32(value);
                break;
            case SIGNED:
                // zigzag encoding
                writeVarint32(tag << 3);
                // -1 becomes 1 and 1 becomes 2.
                writeVarint32((value << 1) ^ (value >> 31));
                break;
            case FIXED:
                // The int FIXED case uses wire type 5 and four bytes, where the long overload uses
                // wire type 1 and eight.
                writeVarint32((tag << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                break;
        }
    }

    /**
     * Entry point for object encoders: it passes skipDefault true, so zero, empty and false values
     * are left out of the message.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        doEncode(field, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        add(field, value, true);
        return this;
    }

    // Base-128 varint, low groups first.
    public final void writeVarint64(long value) throws IOException {
        // -128 masks every bit above the low seven, and the unsigned shift lets a negative value
        // finish after ten bytes. Example: 300 writes 0xAC and then 0x02.
        while ((-128 & value) != 0) {
            this.output.write((((int) value) & 127) | 128);
            value >>>= 7;
        }
        this.output.write(((int) value) & 127);
    }

    // Base-128 varint, low groups first.
    public final void writeVarint32(int value) throws IOException {
        // Same loop for ints: 150 writes 0x96 then 0x01, and -1 writes five bytes.
        while ((value & -128) != 0) {
            this.output.write((value & 127) | 128);
            value >>>= 7;
        }
        this.output.write(value & 127);
    }
}
