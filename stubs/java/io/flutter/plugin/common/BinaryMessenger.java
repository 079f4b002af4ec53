// Stand-in for the Flutter engine's binary messenger: carries encoded messages between a channel name and its handler.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    /** Sends a message to the other side's handler of the channel; a channel with no handler replies null. */
    void send(String channel, ByteBuffer message, BinaryReply callback);

    /** Sets (or, with null, clears) this side's handler for messages arriving on the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
