/*
 * Chooses how ProtobufEncoder.add writes integers: varint, zigzag varint, or fixed width.
 */
package protobuf;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED;

    IntEncoding() {
    }
}
