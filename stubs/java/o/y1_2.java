// Stand-in for a merged R8 value class: seven values and its merged-class id (ML Kit calendar event, contact, person name).
package o;

public class y1_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final int h;

    public y1_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int id) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = id;
    }
}
