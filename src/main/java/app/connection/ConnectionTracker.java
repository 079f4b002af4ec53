/*
 * Binds and unbinds Android services with a few guards. bind first looks up an explicitly targeted
 * package and refuses to bind when that application carries FLAG_STOPPED. Otherwise, on Android Q
 * and later with a non-null executor, it goes through ServiceBinder.bindCompat, and in every other
 * case it calls Context.bindService with a fixed flag value.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

import app.compat.ServiceBinder;
import app.context.AppContextProvider;
import android.content.ServiceConnection;

/**
 * 连接跟踪
 */
public final class ConnectionTracker {

    /**
     * Unbinding a connection that is not bound throws IllegalArgumentException; that and the other
     * two listed exceptions are dropped, so callers never see them.
     */
    public final void unbind(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
        } catch (IllegalStateException e2) {
        } catch (NoSuchElementException e3) {
        }
    }

    /**
     * Volatile so a reference written by one thread is visible to readers on others.
     */
    public static volatile ConnectionTracker instance;
    public static final Object LOCK = new Object();

    public final boolean bind(Context context, String name, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // A package that cannot be found is not treated as stopped, and binding goes ahead.
            try {
                // 目标应用处于 STOPPED 状态时不绑定
                boolean stopped = (AppContextProvider.get(context).context
                        .getPackageManager().getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0;
                if (stopped) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null ? ServiceBinder.bindCompat(context, intent, executor, serviceConnection) : context.bindService(intent, serviceConnection, 0x1081);
    }
}
