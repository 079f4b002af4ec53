// Stand-in for video_player's QueuingEventSink (R8 copy): keeps events until a delegate sink is set, t() flushes.
package A0;

import java.util.ArrayDeque;

public final class b_2 {
    public final int kind;
    public Object b;
    public final ArrayDeque<Object> queue = new ArrayDeque<>();

    public b_2(int kind) {
        this.kind = kind;
    }

    /** Hands the queued events to the delegate, if one is set. */
    public void t() {
        if (b == null) return;
        x7.g_2 sink = (x7.g_2) (b instanceof A5.e6_2 ? ((A5.e6_2) b).b : b);
        while (!queue.isEmpty()) {
            sink.success(queue.poll());
        }
    }
}
