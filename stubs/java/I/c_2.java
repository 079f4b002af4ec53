// Stand-in for CameraX's resolution result Unsupported (R8 copy): one shared instance.
package I;

public final class c_2 extends f_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
