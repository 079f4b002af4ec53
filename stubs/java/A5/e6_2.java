// Stand-in for a merged R8 class: ML Kit's logging options builder (id, flag, options record), ContentInfoCompat's API 31 impl, video_player's event sink wrapper.
package A5;

public class e6_2 {
    public final int a;
    public Object b;
    public final boolean c;

    public e6_2(int id, boolean flag) {
        this.a = id;
        this.c = flag;
    }

    /** androidx.core's ContentInfoCompat API 31 impl: b is the platform ContentInfo. */
    public e6_2(android.view.ContentInfo info) {
        this.a = -1;
        this.b = info;
        this.c = false;
    }

    /** With id 16, video_player's event sink wrapper: b is the sink events go to. */
    public e6_2(int id, x7.g_2 events) {
        this.a = id;
        this.b = events;
        this.c = false;
    }
}
