package app.connection;

import android.os.Handler;
import android.os.Looper;

import androidx.media.MediaBrowserServiceCompat;

import app.client.ClientInfo;
import executor.DispatchRunnable;

/**
 * A media-browser client connected to the service. When the client's binder dies, the record is
 * dropped from the service's connections on the main thread.
 */
public final class ClientRecord implements android.os.IBinder.DeathRecipient {
    public final MediaBrowserServiceCompat service;
    public final String packageName;
    public final int pid;
    public final int uid;
    public final ClientInfo callbacks;

    /**
     * Stores every reference as given; nothing here is checked for null.
     */
    public ClientRecord(MediaBrowserServiceCompat service, String packageName, int pid, int uid, ClientInfo callbacks) {
        this.service = service;
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
        this.callbacks = callbacks;
    }

    @Override
    public void binderDied() {
        // Android calls binderDied on a binder thread, so the work is posted to the main looper
        // instead of done here.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(17, this));
    }
}
