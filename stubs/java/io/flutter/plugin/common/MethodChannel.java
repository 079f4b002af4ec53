// Stand-in for the Flutter method channel: method calls and their results over a binary messenger.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A call travels as the list [method, arguments]; its answer as [result] for success, [code, message, details]
 * for an error, and no reply at all (null) for notImplemented or a channel nobody handles.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMessageCodec.INSTANCE);
    }

    public MethodChannel(BinaryMessenger messenger, String name, MessageCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Calls the method on the other side; the callback, if any, gets its answer. */
    public void invoke(String method, Object arguments, Result callback) {
        // Flutter's channels wrap calls and answers with a method codec; here the message codec
        // carries them as plain lists.
        messenger.send(name, codec.encodeMessage(Arrays.asList(method, arguments)),
                callback == null ? null : reply -> deliver(reply, callback));
    }

    private void deliver(ByteBuffer reply, Result callback) {
        if (reply == null) {
            callback.notImplemented();
            return;
        }
        List<?> envelope = (List<?>) codec.decodeMessage(reply);
        if (envelope.size() == 1) {
            callback.success(envelope.get(0));
        } else {
            callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
        }
    }

    /** Installs (or, with null, removes) the handler of calls arriving on this channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            List<?> call = (List<?>) codec.decodeMessage(message);
            Result result = new ReplyResult(reply);
            try {
                handler.handleCall(result, new MethodCall((String) call.get(0), call.get(1)));
            } catch (RuntimeException e) {
                // Flutter's channel also sends the stack trace as the error details; here the
                // details are null.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    /** Answers a call once: a second answer is a programming error. */
    private final class ReplyResult implements Result {
        private final BinaryMessenger.BinaryReply reply;
        private final AtomicBoolean done = new AtomicBoolean();

        ReplyResult(BinaryMessenger.BinaryReply reply) {
            this.reply = reply;
        }

        private void send(ByteBuffer message) {
            if (done.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            reply.reply(message);
        }

        @Override
        public void success(Object value) {
            send(codec.encodeMessage(Collections.singletonList(value)));
        }

        @Override
        public void error(String code, String message, Object details) {
            send(codec.encodeMessage(Arrays.asList(code, message, details)));
        }

        @Override
        public void notImplemented() {
            send(null);
        }
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void handleCall(Result result, MethodCall call);
    }
}
