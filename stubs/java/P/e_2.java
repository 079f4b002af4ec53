// Stand-in for CameraX's CameraUseCaseAdapter.CameraException (R8 copy): use cases can't be bound.
package P;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }
}
