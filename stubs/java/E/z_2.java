// Stand-in for the CameraX use case class (R8 copy) whose builder sets itself as the target class.
package E;

public final class z_2 extends O0_2 {
    public z_2() {
        super("UseCase");
    }
}
