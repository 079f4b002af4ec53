// Stand-in for CameraX's FutureCallback: the success and failure of a future.
package androidx.camera.core.impl.utils.futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
