// Stand-in for the Flutter engine's Dart executor: the message bus between the platform side and Dart's side.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Two connected ends: this one for the platform (the app's channels) and {@link #getDartSide()} for whatever
 * plays Dart. A message sent on one end reaches the handler set for that channel on the other end, on the
 * sender's thread; a channel with no handler there answers null.
 */
public final class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final DartExecutor peer;

    public DartExecutor() {
        this.peer = new DartExecutor(this);
    }

    private DartExecutor(DartExecutor peer) {
        this.peer = peer;
    }

    /** The other end of the bus: Dart's side when called on the engine's executor. */
    public DartExecutor getDartSide() {
        return peer;
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryMessageHandler handler = peer.handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        AtomicBoolean answered = new AtomicBoolean();
        // The handler runs before send returns, unlike Flutter, which hands the message to Dart
        // asynchronously.
        handler.onMessage(message, reply -> {
            if (answered.getAndSet(true)) {
                throw new IllegalStateException("Reply already submitted");
            }
            if (callback != null) {
                callback.reply(reply);
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Drops every handler on both ends. */
    public void clear() {
        handlers.clear();
        peer.handlers.clear();
    }
}
