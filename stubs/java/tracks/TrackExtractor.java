// Stand-in for media3's MP4 extractor (hand-named): an extractor with its timing defaults and flags.
package tracks;

import extraction.ContainerExtractor;
import timing.TimingDefaults;

public final class TrackExtractor implements ContainerExtractor {
    public final TimingDefaults timing;
    public final int flags;

    public TrackExtractor(TimingDefaults timing, int flags) {
        this.timing = timing;
        this.flags = flags;
    }
}
