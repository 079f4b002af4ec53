package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.bridge.FormatInfoEncoder;
import app.bridge.FormatInfo;
import com.google.firebase.encoders.EncodingException;
import java.io.StringWriter;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {

    /**
     * Each write builds a fresh writer from the registry's current fields, so later registry
     * changes apply.
     */
    private static String write(JsonEncoderRegistry registry, Object value) throws Exception {
        StringWriter out = new StringWriter();
        new JsonValueWriter(out, registry.objectEncoders, registry.valueEncoders, registry.fallbackEncoder,
                registry.ignoreNulls).writeValue(value);
        return out.toString();
    }

    @Test
    public void writesDocumentWithRegisteredEncoders() throws Exception {
        JsonEncoderRegistry registry = new JsonEncoderRegistry();
        registry.registerEncoder(FormatInfo.class, FormatInfoEncoder.INSTANCE);
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("k", false);
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("s", "hi");
        doc.put("b", true);
        // 1500 ms after the epoch is written as the UTC timestamp "1970-01-01T00:00:01.500Z".
        doc.put("d", new Date(1500));
        doc.put("n", 42);
        doc.put("x", 1.5);
        // Byte arrays become Base64 strings: {1, 2, 3} is written as "AQID". Other arrays become
        // JSON arrays.
        doc.put("bytes", new byte[] {1, 2, 3});
        doc.put("ints", new int[] {1, 2});
        doc.put("longs", new long[] {3});
        doc.put("names", new String[] {"a"});
        // Longs are written as bare numbers, so 2L appears as 2.
        doc.put("list", List.of("a", 2L));
        doc.put("map", inner);
        // Enums are written by name.
        doc.put("e", TimeUnit.MINUTES);
        doc.put("obj", new FormatInfo(7));

        assertEquals("{\"s\":\"hi\",\"b\":true,\"d\":\"1970-01-01T00:00:01.500Z\",\"n\":42,\"x\":1.5,"
                + "\"bytes\":\"AQID\",\"ints\":[1,2],\"longs\":[3],\"names\":[\"a\"],\"list\":[\"a\",2],"
                + "\"map\":{\"k\":false},\"e\":\"MINUTES\",\"obj\":{\"format\":7}}", write(registry, doc));
    }

    @Test
    public void nullsAreWrittenUnlessIgnored() throws Exception {
        Map<String, Object> doc = new LinkedHashMap<>();
        doc.put("a", null);
        doc.put("b", 1);
        JsonEncoderRegistry registry = new JsonEncoderRegistry();
        assertEquals("{\"a\":null,\"b\":1}", write(registry, doc));
        // With ignoreNulls set, a null entry drops its key entirely instead of writing null.
        registry.ignoreNulls = true;
        assertEquals("{\"b\":1}", write(registry, doc));
    }

    @Test
    public void unknownTypeAndNonStringKeyFail() {
        JsonEncoderRegistry registry = new JsonEncoderRegistry();
        EncodingException unknown = assertThrows(EncodingException.class,
                () -> write(registry, Map.of("o", new Object())));
        assertEquals("Couldn't find encoder for type java.lang.Object", unknown.getMessage());
        // Map keys must be strings; an Integer key fails with its value and type in the message.
        EncodingException key = assertThrows(EncodingException.class, () -> write(registry, Map.of(1, "v")));
        assertTrue(key.getMessage().startsWith("Only String keys are currently supported in maps, got 1 of type"));
    }

    @Test
    public void objectEncoderReplacesBuiltInValueEncoder() throws Exception {
        JsonEncoderRegistry registry = new JsonEncoderRegistry();
        // Registering an object encoder for a type removes that type's built-in value encoder, so
        // this no-op encoder writes {}.
        registry.registerEncoder(Date.class, (value, context) -> { });
        assertNull(registry.valueEncoders.get(Date.class));
        assertEquals("{\"d\":{}}", write(registry, Map.of("d", new Date(0))));
    }
}
