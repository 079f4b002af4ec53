/*
 * Runtime object that implements the Protobuf annotation interface and holds a field's tag number
 * and integer encoding. ProtobufEncoder stores these objects in FieldDescriptor properties under
 * the Protobuf key and casts them back to this class to read the tag and encoding.
 */
package protobuf;

import java.lang.annotation.Annotation;

public final class ProtobufConfig implements Protobuf {
    public final IntEncoding intEncoding;
    public final int tag;

    public ProtobufConfig(int tag, IntEncoding value) {
        this.tag = tag;
        this.intEncoding = value;
    }

    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtobufConfig)) {
            return false;
        }
        ProtobufConfig config = (ProtobufConfig) other;
        if (this.tag != config.tag || !this.intEncoding.equals(config.intEncoding)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Sums each member's hash XORed with a fixed constant, so an equal tag and encoding always
        // give an equal hash.
        return (14552422 ^ this.tag) + (this.intEncoding.hashCode() ^ 2041407134);
    }

    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }
}
