// Stand-in for the Alibaba anet/awcn logger (ALog): tagged lines with the request sequence and key/value pairs.
package net;

import android.util.Log;

public final class NetLog {
    private NetLog() {}

    public static void debug(String tag, String msg, String seq, Object... kv) {
        Log.d(tag, format(msg, seq, kv));
    }

    public static void info(String tag, String msg, String seq, Object... kv) {
        Log.i(tag, format(msg, seq, kv));
    }

    public static void error(String tag, String msg, String seq, Object... kv) {
        Log.e(tag, format(msg, seq, kv));
    }

    public static void error(String tag, String msg, String seq, Throwable t, Object... kv) {
        Log.e(tag, format(msg, seq, kv), t);
    }

    static String format(String msg, String seq, Object... kv) {
        StringBuilder sb = new StringBuilder();
        if (seq != null) sb.append("[seq:").append(seq).append("] ");
        sb.append(msg);
        for (int i = 0; kv != null && i + 1 < kv.length; i += 2) {
            sb.append(' ').append(kv[i]).append(':').append(kv[i + 1]);
        }
        return sb.toString();
    }
}
