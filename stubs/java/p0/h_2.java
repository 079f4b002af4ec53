// Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer (R8 copy): sets a future's value once.
package p0;

public final class h_2 {
    public Object value;
    public Throwable failure;
    public boolean done;

    public boolean a(Object result) {
        if (done) return false;
        value = result;
        done = true;
        return true;
    }
}
