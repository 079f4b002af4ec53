// Stand-in for media3's Subtitle (R8 copy): event indices, times and the cues at a time.
package h2;

import java.util.List;

public interface d_2 {
    int d(long timeUs);

    long j(int index);

    List<Object> u(long timeUs);

    int z();
}
