// Stand-in for anet's horse-race detector: its queue of detect tasks by time.
package detect;

import common.Holder;

import java.util.TreeMap;

public final class DetectTask {
    public final Holder holder = new Holder(new TreeMap());
}
