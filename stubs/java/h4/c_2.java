// Stand-in for a merged Glide model loader (R8 copy): wraps the dependency it was built with.
package h4;

public class c_2 implements r_2 {
    public final int a;
    public final A_2 b;

    public c_2(int kind, A_2 dependency) {
        this.a = kind;
        this.b = dependency;
    }
}
