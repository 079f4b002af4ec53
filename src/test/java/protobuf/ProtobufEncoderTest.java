/*
 * Checks that ProtobufEncoder writes fields in protobuf wire format into a byte stream. The checks
 * cover strings, integers under each IntEncoding, floating types, bytes, lists, maps, nested
 * objects, enums, booleans and registered value types. Each add() appends one field immediately,
 * so the expected bytes follow call order. Default values are skipped, nested lengths are measured
 * before the body is written, and a missing config or an unknown type raises EncodingException.
 */
package protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.bridge.FormatInfoEncoder;
import app.bridge.FormatInfo;
import app.bridge.StringUtils;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.proto.ProtoEnum;
import encoders.FieldDescriptor;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import json.DateEncoder;
import json.MapEntryEncoder;
import org.junit.Test;

public class ProtobufEncoderTest {
    /**
     * Supplies its own wire number: HIGH is written as 7, while LOW maps to 0, counts as a default
     * and is skipped.
     */
    enum Level implements ProtoEnum {
        LOW, HIGH;

        @Override
        public int getNumber() {
            return this == HIGH ? 7 : 0;
        }
    }

    /**
     * Every test compares the whole stream, which holds only that test's writes because JUnit
     * creates a new instance per test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final ProtobufEncoder encoder;

    /**
     * FormatInfo is registered as a nested-message object encoder and Date as a value encoder that
     * writes text; MapEntryEncoder writes each map entry as a nested key/value message.
     */
    public ProtobufEncoderTest() {
        HashMap objectEncoders = new HashMap();
        objectEncoders.put(FormatInfo.class, FormatInfoEncoder.INSTANCE);
        HashMap valueEncoders = new HashMap();
        valueEncoders.put(Date.class, new DateEncoder());
        encoder = new ProtobufEncoder(out, objectEncoders, valueEncoders, new MapEntryEncoder(0));
    }

    /**
     * Builds a descriptor whose only property is a Protobuf annotation carrying the tag and
     * integer encoding; the encoder reads the tag from it.
     */
    private static FieldDescriptor field(int tag, IntEncoding encoding) {
        return new FieldDescriptor("f" + tag, StringUtils.mapOf(Protobuf.class, new ProtobufConfig(tag, encoding)));
    }

    private static FieldDescriptor field(int tag) {
        return field(tag, IntEncoding.DEFAULT);
    }

    /**
     * Narrows each int to a byte, so values above 127, such as 0x96, become the matching negative
     * byte without casts at each call site.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void writesMessageInWireFormat() throws Exception {
        encoder.add(field(1), "hi");
        encoder.add(field(2), 150L);
        encoder.add(field(3, IntEncoding.SIGNED), -2L);
        encoder.add(field(4, IntEncoding.FIXED), (Object) 1);
        encoder.add(field(5), 1.0d);
        encoder.add(field(6), 1.0f);
        encoder.add(field(7), new byte[] {1, 2});
        // A list writes one entry per element under the same tag.
        encoder.add(field(8), List.of(1L, 0L));
        encoder.add(field(9), Map.of("a", 1));
        encoder.add(field(10), new FormatInfo(3));
        encoder.add(field(11), TimeUnit.MINUTES);
        encoder.add(field(12), Level.HIGH);
        encoder.add(field(13), true);
        encoder.add(field(14), new Date(0));
        // DateEncoder renders the Date as a 24-byte ISO-8601 UTC string, written as a
        // length-delimited field.
        byte[] date = "1970-01-01T00:00:00.000Z".getBytes("UTF-8");
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(bytes(0x0A, 2, 'h', 'i', 0x10, 0x96, 0x01, 0x18, 0x03,
                0x21, 1, 0, 0, 0, 0, 0, 0, 0,
                0x29, 0, 0, 0, 0, 0, 0, 0xF0, 0x3F,
                0x35, 0, 0, 0x80, 0x3F,
                0x3A, 2, 1, 2,
                0x40, 1, 0x40, 0,
                0x4A, 5, 0x0A, 1, 'a', 0x10, 1,
                0x52, 2, 0x08, 3,
                0x58, 4, 0x60, 7, 0x68, 1,
                0x72, 24));
        expected.write(date);
        assertArrayEquals(expected.toByteArray(), out.toByteArray());
    }

    @Test
    public void defaultValuesAreSkipped() throws Exception {
        encoder.add(field(1), "");
        encoder.add(field(2), 0L);
        encoder.add(field(3), false);
        encoder.add(field(4), 0.0d);
        encoder.add(field(5), 0.0f);
        encoder.add(field(6), new byte[0]);
        encoder.add(field(7), Level.LOW);
        // Enums without getNumber are written by ordinal, so NANOSECONDS, ordinal 0, is a default
        // and is skipped.
        encoder.add(field(8), TimeUnit.NANOSECONDS);
        encoder.add(field(9), new FormatInfo(0));
        // A null value writes nothing.
        encoder.add(field(10), (Object) null);
        assertEquals(0, out.size());
    }

    @Test
    public void signedUsesZigzagAndDefaultNegativesTakeAllBytes() throws Exception {
        // Zigzag maps -1 to 1, so the SIGNED field needs one byte. The default-encoded negatives
        // below use every varint byte of their width, and the long -1 at the end needs the most.
        encoder.add(field(2, IntEncoding.SIGNED), -1, true);
        encoder.add(field(3), -1, true);
        encoder.add(field(4, IntEncoding.FIXED), -2, true);
        encoder.add(field(5), -1L);
        assertArrayEquals(bytes(0x10, 0x01, 0x18, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F,
                0x25, 0xFE, 0xFF, 0xFF, 0xFF,
                0x28, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01), out.toByteArray());
    }

    @Test
    public void nestedLengthIsMeasuredFirst() throws Exception {
        // 130 characters exceed 127, so the value's length needs two varint bytes. The outer
        // entry's length must include those bytes and the key's two UTF-8 bytes for é, so the
        // encoder measures the nested entry before writing it.
        String value = "x".repeat(130);
        encoder.add(field(3), Map.of("é", value));
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(bytes(0x1A, 0x89, 0x01, 0x0A, 2, 0xC3, 0xA9, 0x12, 0x82, 0x01));
        expected.write(value.getBytes("UTF-8"));
        assertArrayEquals(expected.toByteArray(), out.toByteArray());
    }

    @Test
    public void missingTagAndUnknownTypeFail() {
        // An empty property map means no Protobuf config; string and long fields report the same
        // message.
        FieldDescriptor untagged = new FieldDescriptor("bare", new HashMap());
        assertEquals("Field has no @Protobuf config",
                assertThrows(EncodingException.class, () -> encoder.add(untagged, "x")).getMessage());
        assertEquals("Field has no @Protobuf config",
                assertThrows(EncodingException.class, () -> encoder.add(untagged, 5L)).getMessage());
        assertEquals("Couldn't find encoder for type java.lang.Object",
                assertThrows(EncodingException.class, () -> encoder.add(field(1), new Object())).getMessage());
    }
}
