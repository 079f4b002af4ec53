// Stand-in for a merged R8 class: ML Kit's logging options builder (id, flag, options record), ContentInfoCompat's API 31 impl, video_player's event sink wrapper.
package merged;

public class WrappedValue {
    public final int id;
    public Object value;
    public final boolean flag;

    public WrappedValue(int id, boolean flag) {
        this.id = id;
        this.flag = flag;
    }

    /** androidx.core's ContentInfoCompat API 31 impl: the value is the platform ContentInfo. */
    public WrappedValue(android.view.ContentInfo info) {
        this.id = -1;
        this.value = info;
        this.flag = false;
    }

    /** With id 16, video_player's event sink wrapper: the value is the sink events go to. */
    public WrappedValue(int id, io.flutter.plugin.common.EventChannel.EventSink events) {
        this.id = id;
        this.value = events;
        this.flag = false;
    }
}
