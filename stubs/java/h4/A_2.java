// Stand-in for a merged Glide loader dependency (R8 copy): keeps its merged-class id.
package h4;

public class A_2 {
    public final int a;

    public A_2(int kind) {
        this.a = kind;
    }
}
