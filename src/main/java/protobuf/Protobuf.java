package protobuf;

/**
 * The key under which a field descriptor carries its protobuf tag and integer encoding; ProtobufConfig
 * is its value.
 */
public @interface Protobuf {
}
