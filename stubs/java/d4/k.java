// Stand-in for an R8-renamed pair of unknown role: holds its two parts.
package d4;

public class k {
    public final n_2 a;
    public final io.flutter.plugin.common.EventChannel b;

    public k(n_2 first, io.flutter.plugin.common.EventChannel second) {
        this.a = first;
        this.b = second;
    }
}
