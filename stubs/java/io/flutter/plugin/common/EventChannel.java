// Stand-in for the Flutter event channel: a named stream channel.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Dart starts and stops listening with the method calls "listen" and "cancel" ([method, arguments], as the
 * engine stand-in's method channels carry them) and gets [null] back; each event then reaches Dart as [event].
 */
public class EventChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    public EventChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Sets the stream handler that Dart's listen and cancel on this channel reach. */
    public void setStreamHandler(StreamHandler handler) {
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            if ("listen".equals(call.get(0))) {
                handler.onListen(call.get(1), event -> messenger.send(name, codec.encodeMessage(Collections.singletonList(event)), null));
            } else if ("cancel".equals(call.get(0))) {
                handler.onCancel();
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(codec.encodeMessage(Arrays.asList((Object) null)));
        });
    }

    /** Dart starts and cancels listening. */
    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel();
    }

    /** Events sent to Dart. */
    public interface EventSink {
        /**
         * Flutter's sink also has error and endOfStream; here only success exists.
         */
        void success(Object event);
    }
}
