// Stand-in for a merged R8 class: here video_player's holder of the queuing event sink (kind, sink).
package A5;

public final class c8_2 {
    public final int a;
    public final Object b;

    public c8_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }
}
