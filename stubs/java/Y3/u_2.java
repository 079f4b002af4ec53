// Stand-in for a merged R8 class: with id 9, the Flutter text-input target (client or platform view id, type).
package Y3;

public class u_2 {
    public final int a;
    public final int b;
    public final Object c;

    public u_2(int id, int mergedId, Object type) {
        this.a = id;
        this.b = mergedId;
        this.c = type;
    }
}
