// Stand-in for the billing plugin's pigeon reply: Dart's answer (empty list, error triple, or none) to the call's callback.
package billing;

import app.bridge.StringUtils;
import app.plugin.ReplyCallback;
import io.flutter.plugin.common.BasicMessageChannel;
import webview.pigeon.PigeonError;

import java.util.List;

public final class ReplyHandler implements BasicMessageChannel.Reply {
    private final ReplyCallback callback;
    private final String channelName;
    public final int kind;

    public ReplyHandler(ReplyCallback callback, String channelName, int kind) {
        this.callback = callback;
        this.channelName = channelName;
        this.kind = kind;
    }

    @Override
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            callback.onResult(StringUtils.connectionError("channel-error",
                    "Unable to establish connection on channel: '" + channelName + "'.", ""));
            return;
        }
        List<?> list = (List<?>) reply;
        callback.onResult(list.size() > 1 ? new PigeonError((String) list.get(0), (String) list.get(1), list.get(2)) : null);
    }
}
