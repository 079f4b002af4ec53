// Stand-in for CameraX's resolution result Supported (R8 copy): the group that was resolved.
package I;

public final class b_2 extends f_2 {
    public final G.c_2 a;

    public b_2(G.c_2 group) {
        this.a = group;
    }
}
