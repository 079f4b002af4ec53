// Stand-in for androidx.media's MediaBrowserServiceCompat: its connected and pending clients.
package androidx.media;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;

public class MediaBrowserServiceCompat extends Service {
    public final HashMap mConnections = new HashMap();
    public final ArrayList mPendingConnections = new ArrayList();

    @Override
    public IBinder onBind(Intent intent) {
        // Always null; the real service binds browser-service intents.
        return null;
    }
}
