/*
 * Checks message encoders in three ways. FormatInfoEncoder must write its single field as protobuf
 * wire bytes. Every encoder named in SHRUNK must load and refuse to encode. LoggingOptions must
 * act as a value type with a fixed hash and text. The named encoders are reached by reflection
 * through their public INSTANCE field, so a class missing from app.bridge fails at Class.forName.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import json.MapEntryEncoder;
import org.junit.Test;
import protobuf.ProtobufEncoder;

public class MessageEncodersTest {
    /**
     * Simple class names in app.bridge; each needs a static INSTANCE field and a public
     * encode(Object, Object) method for the reflective test.
     */
    private static final String[] SHRUNK = {"TwoFieldMessageEncoderC", "TwoFieldMessageEncoderD", "TwoFieldMessageEncoderE", "TwoFieldMessageEncoderF",
        "ThreeFieldMessageEncoderA", "ThreeFieldMessageEncoderB", "ThreeFieldMessageEncoderC", "FiveFieldMessageEncoderB", "SixFieldMessageEncoder", "SevenFieldMessageEncoderA",
        "FourFieldMessageEncoderA", "FourFieldMessageEncoderB", "TwoFieldMessageEncoderA", "TwoFieldMessageEncoderB", "FourFieldMessageEncoderC",
        "FourFieldMessageEncoderD", "FiveFieldMessageEncoderA", "OneFieldMessageEncoderA", "OneFieldMessageEncoderB",
        "OneFieldMessageEncoderC", "ThreeFieldMessageEncoderD", "FourFieldMessageEncoderE", "FiveFieldMessageEncoderC",
        "OneFieldMessageEncoderD", "TwoFieldMessageEncoderG", "TwoFieldMessageEncoderH", "TwoFieldMessageEncoderI",
        "ThreeFieldMessageEncoderE", "ThreeFieldMessageEncoderF", "ThreeFieldMessageEncoderG", "FourFieldMessageEncoderF",
        "FourFieldMessageEncoderG", "SevenFieldMessageEncoderB"};

    @Test
    public void formatCodecWritesItsOneField() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The two empty maps and MapEntryEncoder(0) give the encoder nothing beyond the output
        // stream, which is all the test inspects.
        ProtobufEncoder encoder = new ProtobufEncoder(out, new HashMap(), new HashMap(), new MapEntryEncoder(0));
        FormatInfoEncoder.INSTANCE.encode(new FormatInfo(150), encoder);
        assertEquals("format", FormatInfoEncoder.FORMAT.name);
        // 0x08 is the tag for field 1 with varint wire type; 150 is 10010110 in binary, split into
        // 7-bit groups 0010110 and 0000001, written low first as 0x96 with the continuation bit
        // set, then 0x01.
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01}, out.toByteArray());
    }

    @Test
    public void shrunkEncodersLoadAndThrowOnEncode() throws Exception {
        for (String name : SHRUNK) {
            Class<?> type = Class.forName("app.bridge." + name);
            Object instance = type.getField("INSTANCE").get(null);
            try {
                // invoke wraps whatever encode throws in InvocationTargetException, so the catch
                // unwraps getCause to check the real exception and its exact message naming the
                // value's class.
                type.getMethod("encode", Object.class, Object.class).invoke(instance, "value", null);
                // Reaching this line means encode returned normally, which counts as a failure for
                // that class.
                fail(name + " encoded");
            } catch (InvocationTargetException thrown) {
                assertTrue(name, thrown.getCause() instanceof UnsupportedOperationException);
                assertEquals("No encoder body for java.lang.String", thrown.getCause().getMessage());
            }
        }
    }

    @Test
    public void loggingOptionsIsAValue() {
        LoggingOptions options = new LoggingOptions("barcode", 3);
        assertEquals(new LoggingOptions("barcode", 3), options);
        // The hash is pinned to a literal, so changing which fields feed it or how they are
        // combined breaks this test.
        assertEquals(-705570607, options.hashCode());
        assertNotEquals(new LoggingOptions("barcode", 4), options);
        assertNotEquals(new LoggingOptions("face", 3), options);
        assertNotEquals("barcode", options);
        // The text is compared exactly, including enableFirelog=true, which the constructor is not
        // given.
        assertEquals("MLKitLoggingOptions{libraryName=barcode, enableFirelog=true, firelogEventType=3}",
                options.toString());
    }
}
