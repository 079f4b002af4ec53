// Stand-in for a merged R8 class: ML Kit's logging event (builder, id) and a three-value record.
package A5;

public class q8_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public q8_2(x.y0_2 builder, int id) {
        this.a = builder;
        this.b = null;
        this.c = null;
        this.d = id;
    }

    public q8_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = -1;
    }
}
