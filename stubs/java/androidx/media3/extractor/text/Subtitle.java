// Stand-in for media3's Subtitle: event indices, times and the cues at a time.
package androidx.media3.extractor.text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    List<Object> getCues(long timeUs);

    int getEventTimeCount();
}
