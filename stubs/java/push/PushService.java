// Stand-in for the HeyTap push SDK's client.
package push;

import android.content.Context;

import pushcb.PushCallback;

/**
 * The HeyTap push client: the callback told of command results, the register id once registered,
 * and the context it was attached to.
 */
public final class PushService {
    public volatile PushCallback callback;
    public volatile String registerId;
    public Context context;

    public void attach(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
