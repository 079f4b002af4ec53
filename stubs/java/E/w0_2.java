// Stand-in for CameraX's Preview use case (R8 copy).
package E;

public final class w0_2 extends O0_2 {
    public w0_2() {
        super("Preview");
    }
}
