// Stand-in for CameraX's FutureCallback (R8 copy): the success and failure of a future.
package O;

public interface c_2 {
    void onSuccess(Object result);

    void g(Throwable throwable);
}
