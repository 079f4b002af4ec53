/*
 * Delivers a push event to Flutter by invoking a channel method with the stored arguments and no
 * result callback: variant 0 sends onPushTap and every other variant sends onDeviceToken.
 */
package push;

import java.util.HashMap;

import io.flutter.plugin.common.MethodChannel;

public final class PushCallbackRunnable implements Runnable {
    public final int variant;
    public final MethodChannel channel;
    public final HashMap arguments;

    public PushCallbackRunnable(MethodChannel channel, HashMap arguments, int variant) {
        this.variant = variant;
        this.channel = channel;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        if (this.variant != 0) {
            this.channel.invoke("onDeviceToken", this.arguments, null);
        } else {
            this.channel.invoke("onPushTap", this.arguments, null);
        }
    }
}
