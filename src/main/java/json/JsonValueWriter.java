/*
 * Streams Java values as JSON through android.util.JsonWriter, acting both as the context that
 * object encoders add named fields to and as the one that value encoders write scalars to.
 * writeValue picks a form by checking, in order, null, Number, arrays, Collection and Map, then an
 * ObjectEncoder or ValueEncoder found by exact class, then enums, and finally the fallback
 * encoder. Nested elements recurse back into writeValue. Named fields go through writeNamedValue,
 * which writes the name and then the value, or drops both when null skipping is on.
 */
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

public final class JsonValueWriter implements ObjectEncoderContext, ValueWriteContext {
    public final boolean active;
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNulls;

    public JsonValueWriter(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNulls) {
        this.active = true;
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // Object values take the named path, so the ignoreNulls rule applies to them.
        String name = field.name;
        writeNamedValue(value, name);
        return this;
    }

    @Override
    public final ValueWriteContext writeString(String value) throws IOException {
        checkNotClosed();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueWriteContext writeBoolean(boolean value) throws IOException {
        checkNotClosed();
        this.jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long number) throws IOException {
        String name = field.name;
        checkNotClosed();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(name);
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
     * Branch order matters: Collection and Map are tested before the encoder maps, so an encoder
     * registered for a map or collection class is never reached here.
     */
    public final JsonValueWriter writeValue(Object value) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        // Any Number, whether integral or decimal, is written as a bare JSON number.
        if (value instanceof Number) {
            jsonWriter.value((Number) value);
            return this;
        }
        int i = 0;
        if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                checkNotClosed();
                // NO_WRAP keeps line breaks out of the JSON string. For example, bytes {1,2,3}
                // become "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }
            // Primitive arrays other than byte[] become JSON arrays element by element; for
            // example, int[]{1,2} is written as [1,2].
            jsonWriter.beginArray();
            if (value instanceof int[]) {
                int[] ints = (int[]) value;
                int length = ints.length;
                while (i < length) {
                    jsonWriter.value(ints[i]);
                    i++;
                }
            } else if (value instanceof long[]) {
                long[] longs = (long[]) value;
                int length = longs.length;
                while (i < length) {
                    long number = longs[i];
                    checkNotClosed();
                    jsonWriter.value(number);
                    i++;
                }
            } else if (value instanceof double[]) {
                double[] doubles = (double[]) value;
                int length = doubles.length;
                while (i < length) {
                    jsonWriter.value(doubles[i]);
                    i++;
                }
            } else if (value instanceof boolean[]) {
                boolean[] booleans = (boolean[]) value;
                int length = booleans.length;
                while (i < length) {
                    jsonWriter.value(booleans[i]);
                    i++;
                }
            } else if (value instanceof Number[]) {
                Number[] numbers = (Number[]) value;
                int length = numbers.length;
                while (i < length) {
                    writeValue(numbers[i]);
                    i++;
                }
            } else {
                Object[] objects = (Object[]) value;
                int length = objects.length;
                while (i < length) {
                    writeValue(objects[i]);
                    i++;
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (value instanceof Collection) {
            // A Collection becomes an array in its iteration order; for example, a List of 1 and 2
            // gives [1,2].
            jsonWriter.beginArray();
            for (Object element : (Collection) value) {
                writeValue(element);
            }
            jsonWriter.endArray();
            return this;
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            // Each entry is written as a field through writeNamedValue, so map values follow the
            // null-skipping rule. A non-String key fails the cast and is rethrown as
            // EncodingException naming the key and its class, such as key 5 of type
            // java.lang.Integer.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                Object key = entry.getKey();
                try {
                    writeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException exception) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), exception);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            // Lookup is by exact runtime class, so a subclass of a registered class does not match
            // and falls through to the next step.
            ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
                // Object encoders only add fields, so the writer supplies the surrounding braces
                // itself.
                jsonWriter.beginObject();
                objectEncoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
            ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
                // Value encoders write a single scalar through this context, with no braces around
                // it.
                valueEncoder.encode(value, this);
                return this;
            } else if (value instanceof Enum) {
                // An enum with no registered encoder is written as its constant name; for example,
                // a constant RED becomes "RED".
                String name = ((Enum) value).name();
                checkNotClosed();
                jsonWriter.value(name);
                return this;
            } else {
                // Anything left goes to the fallback encoder inside braces; if that encoder
                // throws, the error surfaces here with the object already opened.
                jsonWriter.beginObject();
                this.fallbackEncoder.encode(value, this);
                jsonWriter.endObject();
                return this;
            }
        }
    }

    public final JsonValueWriter writeNamedValue(Object value, String name) throws IOException {
        // With ignoreNulls set, a null value emits neither a name nor a value, so the field is
        // absent from the output.
        if (this.ignoreNulls) {
            if (value == null) {
                return this;
            }
            checkNotClosed();
            this.jsonWriter.name(name);
            writeValue(value);
        } else {
            checkNotClosed();
            this.jsonWriter.name(name);
            // Otherwise a null is kept as an explicit value, for example "field": null.
            if (value == null) {
                this.jsonWriter.nullValue();
                return this;
            }
            writeValue(value);
        }
        return this;
    }
}
