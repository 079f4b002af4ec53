// Stand-in for Flutter's BinaryMessenger (R8 copy): the engine stand-in's messenger under R8's name.
package x7;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;

public interface f_2 extends BinaryMessenger {
    /** The given messenger (e.g. the engine's DartExecutor) seen through this interface. */
    static f_2 of(BinaryMessenger messenger) {
        return new f_2() {
            @Override
            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                messenger.send(channel, message, callback);
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
                messenger.setMessageHandler(channel, handler);
            }
        };
    }
}
