// Stand-in for androidx.media's ServiceCallbacksCompat: the client's messenger.
package app.client;

import android.os.Messenger;

public final class ClientInfo {
    public final Messenger messenger;

    public ClientInfo(Messenger messenger) {
        this.messenger = messenger;
    }
}
