// Stand-in for Flutter's EventChannel (R8 copy): a named stream channel.
package q2;

import io.flutter.plugin.common.MessageCodec;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Dart starts and stops listening with the method calls "listen" and "cancel" ([method, arguments], as the
 * engine stand-in's method channels carry them) and gets [null] back; each event then reaches Dart as [event].
 */
public class j_2 {
    public final x7.f_2 a;
    public final String b;
    public final MessageCodec c;

    public j_2(x7.f_2 messenger, String name, MessageCodec codec) {
        this.a = messenger;
        this.b = name;
        this.c = codec;
    }

    /** Sets the stream handler that Dart's listen and cancel on this channel reach. */
    public void r(x7.h_2 handler) {
        a.setMessageHandler(b, (message, reply) -> {
            List<?> call = (List<?>) c.decodeMessage(message);
            if ("listen".equals(call.get(0))) {
                handler.s(call.get(1), event -> a.send(b, c.encodeMessage(Collections.singletonList(event)), null));
            } else if ("cancel".equals(call.get(0))) {
                handler.onCancel();
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(c.encodeMessage(Arrays.asList((Object) null)));
        });
    }
}
