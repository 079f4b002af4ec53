// Stand-in for an R8-merged copy of the proto encoder's value context: one value written under the current field.
package bridge;

import com.google.firebase.encoders.EncodingException;

import encoders.FieldDescriptor;
import encoders.ValueWriteContext;

import java.io.IOException;

import protobuf.ProtobufEncoder;

public final class ValueEncoderContext implements ValueWriteContext {
    public final ProtobufEncoder encoder;
    public final int variant;
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;

    public ValueEncoderContext(ProtobufEncoder encoder, int variant) {
        this.encoder = encoder;
        this.variant = variant;
    }

    private void markEncoded() {
        if (encoded) {
            throw new EncodingException("A value encoder may write only one value");
        }
        encoded = true;
    }

    @Override
    public ValueWriteContext writeString(String value) throws IOException {
        markEncoded();
        encoder.doEncode(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueWriteContext writeBoolean(boolean value) throws IOException {
        markEncoded();
        encoder.add(field, value ? 1 : 0, skipDefault);
        return this;
    }
}
