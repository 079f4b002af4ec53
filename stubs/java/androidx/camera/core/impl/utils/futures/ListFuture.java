// Stand-in for CameraX's ListFuture: the completer once attached.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ListFuture {
    public CallbackToFutureAdapter.Completer resultNotifier;
}
