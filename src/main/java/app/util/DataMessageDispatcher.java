package app.util;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.service.DataMessageCallbackService;

/**
 * Hands a push data message, carried in the intent's "content" extra, to the service that
 * processes it. An intent without content is ignored.
 */
public final class DataMessageDispatcher {
    private DataMessageDispatcher() {}

    public static void dispatch(Context context, Intent intent, DataMessageCallbackService service) {
        // A null intent is treated like one without content.
        String content = intent == null ? null : intent.getStringExtra("content");
        // An empty string still counts as content and is passed on.
        if (content == null) {
            PushLog.log("dispatch: no message content");
            return;
        }
        service.processMessage(context, content);
    }
}
