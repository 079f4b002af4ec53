/*
 * Keeps process-wide push state in static fields: a handler on the main looper, the tap and token
 * channels, and a pending token and argument map.
 */
package push;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

public abstract class PushState {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static String pendingToken;
    public static Map pendingArguments;
    public static MethodChannel tapChannel;
    public static MethodChannel tokenChannel;
}
