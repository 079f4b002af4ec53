package json;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueWriteContext;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Writes values as JSON through android.util.JsonWriter. Encoders are looked up by exact class, so
 * a subclass of a registered class does not match.
 */
public final class JsonValueWriter implements ObjectEncoderContext, ValueWriteContext {
    public final boolean active;
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonValueWriter(Writer writer, Map map, Map map2, ObjectEncoder encoder, boolean z) {
        this.active = true;
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = encoder;
        this.ignoreNulls = z;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException {
        // Goes through writeNamedValue, so a null field follows the ignoreNulls rule.
        String str = field.name;
        writeNamedValue(obj, str);
        return this;
    }

    @Override
    public final ValueWriteContext writeString(String str) throws IOException {
        checkNotClosed();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueWriteContext writeBoolean(boolean z) throws IOException {
        checkNotClosed();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long number) throws IOException {
        String str = field.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.jsonWriter;
        // Name and value must be written as a pair inside an open JSON object.
        jsonWriter.name(str);
        checkNotClosed();
        jsonWriter.value(number);
        return this;
    }

    public final void checkNotClosed() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Checks run in a fixed order: null, Number, arrays, Collection, Map, object encoders, value
     * encoders, Enum name, then the fallback. Moving a branch changes which one wins for a value
     * that matches several of them.
     */
    public final JsonValueWriter writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        int i = 0;
        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkNotClosed();
                // NO_WRAP keeps line breaks out of the JSON string. For example, bytes {1,2,3}
                // become "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                while (i < length) {
                    long number = longs[i];
                    checkNotClosed();
                    jsonWriter.value(number);
                    i++;
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length = doubles.length;
                while (i < length) {
                    jsonWriter.value(doubles[i]);
                    i++;
                }
            } else if (obj instanceof boolean[]) {
                boolean[] booleans = (boolean[]) obj;
                int length = booleans.length;
                while (i < length) {
                    jsonWriter.value(booleans[i]);
                    i++;
                }
            } else if (obj instanceof Number[]) {
                Number[] numbers = (Number[]) obj;
                int length = numbers.length;
                while (i < length) {
                    writeValue(numbers[i]);
                    i++;
                }
            } else {
                Object[] objects = (Object[]) obj;
                int length = objects.length;
                while (i < length) {
                    writeValue(objects[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object element : (Collection) obj) {
                writeValue(element);
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    // Only String keys are accepted. An Integer key such as 1 fails the cast and
                    // is rethrown as an EncodingFailure that carries the key and its class.
                    writeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException exception) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), exception);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            // Object encoders get an enclosing JSON object and add fields to it. Value encoders
            // must write exactly one bare value themselves.
            ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
            if (valueEncoder != null) {
                valueEncoder.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                String name = ((Enum) obj).name();
                checkNotClosed();
                jsonWriter.value(name);
                return this;
            } else {
                // The fallback encoder is also wrapped in an object. With the registry's default
                // it throws EncodingFailure instead of writing anything.
                jsonWriter.beginObject();
                this.fallbackEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
        }
    }

    /**
     * If ignoreNulls is true, a null value omits both the name and the value. Otherwise it writes
     * "name": null.
     */
    public final JsonValueWriter writeNamedValue(Object obj, String str) throws IOException {
        if (this.ignoreNulls) {
            if (obj == null) {
                return this;
            }
            checkNotClosed();
            this.jsonWriter.name(str);
            writeValue(obj);
        } else {
            checkNotClosed();
            this.jsonWriter.name(str);
            if (obj == null) {
                this.jsonWriter.nullValue();
                return this;
            }
            writeValue(obj);
        }
        return this;
    }
}
