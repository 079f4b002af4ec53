// Stand-in for an R8-renamed pair of unknown role: holds its two parts.
package d4;

public class k {
    public final n_2 a;
    public final q2.j_2 b;

    public k(n_2 first, q2.j_2 second) {
        this.a = first;
        this.b = second;
    }
}
