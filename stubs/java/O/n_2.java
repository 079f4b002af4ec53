// Stand-in for CameraX's ListFuture (R8 copy): f is the completer once attached.
package O;

public class n_2 {
    public p0.h_2 f;
}
