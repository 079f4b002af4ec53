/*
 * Wraps a Future so a request can be cancelled through Cancelable, logging its description first.
 */
package app.request;

import net.NetLog;

import java.util.concurrent.Future;

/**
 * 关闭请求
 */

public final class FutureCancelable implements Cancelable {

    /**
     * Holds no future, so its cancel does nothing.
     */
    public static final FutureCancelable NO_OP = new FutureCancelable(null, null);
    public final Future future;
    public final String description;

    public FutureCancelable(Future future, String description) {
        this.future = future;
        this.description = description;
    }

    @Override
    public final void cancel() {
        if (this.future != null) {
            NetLog.debug("awcn.FutureCancelable", "cancel request", this.description, new Object[0]);
            // Passing true lets cancel interrupt the task's thread if it is running.
            this.future.cancel(true);
        }
    }
}
