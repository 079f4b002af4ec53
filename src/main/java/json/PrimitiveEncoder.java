package json;

import encoders.ValueEncoder;
import encoders.ValueWriteContext;

import java.io.IOException;

/**
 * Variant 0 writes a String as a JSON string; variant 1 writes a Boolean as a JSON boolean.
 */
public final class PrimitiveEncoder implements ValueEncoder {
    public final int variant;

    public PrimitiveEncoder(int variant) {
        this.variant = variant;
    }

    @Override
    public void encode(Object value, Object context) throws IOException {
        ValueWriteContext writer = (ValueWriteContext) context;
        // Any variant other than 0 takes the Boolean path; a value of the wrong type throws
        // ClassCastException.
        if (variant == 0) {
            writer.writeString((String) value);
        } else {
            writer.writeBoolean((Boolean) value);
        }
    }
}
