// Stand-in for anet's HorseRaceDetector: its queue of detect tasks by time.
package detect;

import common.ValueBox;

import java.util.TreeMap;

public final class HorseRaceDetector {
    public final ValueBox holder = new ValueBox(new TreeMap());
}
