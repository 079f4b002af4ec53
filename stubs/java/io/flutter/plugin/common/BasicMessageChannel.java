// Stand-in for the Flutter basic message channel: plain messages and their replies over a binary messenger.
package io.flutter.plugin.common;

public class BasicMessageChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** The form with a task queue (handlers here run on the sender's thread) and R8's variant number. */
    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue, int variant) {
        this(messenger, name, codec);
    }

    /** Sends the message to the other side; the callback, if any, gets the decoded reply (null if unhandled). */
    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }

    /** Installs (or, with null, removes) the handler of messages arriving on this channel. */
    public void setHandler(MessageHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) ->
                handler.handleInstanceCall(codec.decodeMessage(message), value -> reply.reply(codec.encodeMessage(value))));
    }

    public interface MessageHandler {
        void handleInstanceCall(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }
}
