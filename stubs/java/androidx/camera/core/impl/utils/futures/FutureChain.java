// Stand-in for CameraX's FutureChain: the completer once attached.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class FutureChain {
    public CallbackToFutureAdapter.Completer completer;
}
