// Stand-in for Play services' bind helper: binds a service with an executor (API 29+) and the tracker's flags.
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBinder {
    private ServiceBinder() {}

    public static boolean bindCompat(Context context, Intent intent, Executor executor, ServiceConnection connection) {
        return context.bindService(intent, 0x1081, executor, connection);
    }
}
