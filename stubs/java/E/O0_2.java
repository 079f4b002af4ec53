// Stand-in for CameraX's UseCase (R8 copy): a named use case.
package E;

public class O0_2 {
    public final String a;

    public O0_2(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
