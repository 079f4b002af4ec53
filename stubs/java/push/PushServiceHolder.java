// Stand-in for the HeyTap push SDK's client holder.
package push;

/**
 * The process's HeyTap push client.
 */
public final class PushServiceHolder {
    public static volatile PushService INSTANCE = new PushService();

    private PushServiceHolder() {}
}
