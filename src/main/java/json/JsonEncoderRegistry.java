/*
 * Holds the JSON encoder setup: a map of ObjectEncoders and a map of ValueEncoders, both keyed by
 * class, plus a fallback encoder and a null-skipping flag that starts off. The constructor
 * preloads value encoders for String, Boolean and Date.
 */
package json;

import config.EncoderSetup;

import encoders.ObjectEncoder;

import java.util.Date;
import java.util.HashMap;

public final class JsonEncoderRegistry implements EncoderSetup {
    public static final MapEntryEncoder defaultEncoder = new MapEntryEncoder(0);
    public static final PrimitiveEncoder stringEncoder = new PrimitiveEncoder(0);
    public static final PrimitiveEncoder booleanEncoder = new PrimitiveEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder = defaultEncoder;
    public boolean ignoreNulls = false;

    public JsonEncoderRegistry() {
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderSetup registerEncoder(Class cls, ObjectEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        // Each registration also drops the class from the value map, so after this call the class
        // is not found in both maps at once.
        this.valueEncoders.remove(cls);
        return this;
    }
}
