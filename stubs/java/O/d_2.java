// Stand-in for CameraX's FutureChain (R8 copy): b is the completer once attached.
package O;

public class d_2 {
    public p0.h_2 b;
}
