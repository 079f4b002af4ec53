// Stand-in for the Firebase proto encoder's AtProtobuf builder under a hand-given name: builds a tag's ProtobufConfig.
package config;

import protobuf.IntEncoding;
import protobuf.ProtobufConfig;

public final class ProtobufConfigBuilder {
    public int tag;
    public IntEncoding intEncoding = IntEncoding.DEFAULT;

    public static ProtobufConfigBuilder create() {
        return new ProtobufConfigBuilder();
    }

    public ProtobufConfig build() {
        return new ProtobufConfig(tag, intEncoding);
    }
}
