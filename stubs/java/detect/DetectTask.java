// Stand-in for anet's horse-race detector: its queue of detect tasks by time.
package detect;

import common.ValueBox;

import java.util.TreeMap;

public final class DetectTask {
    public final ValueBox holder = new ValueBox(new TreeMap());
}
