// Stand-in for the purchase plugin's reply relay: hands a result to a pending plugin reply.
package relay;

import app.plugin.ResultCallback;

public final class Callbacks {
    private Callbacks() {}

    public static void deliver(Object result, ResultCallback reply) {
        reply.success(result);
    }
}
