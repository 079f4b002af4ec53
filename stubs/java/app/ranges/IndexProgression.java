// Stand-in for Kotlin's IntProgression under a hand-given name: the ints it steps through.
package app.ranges;

import java.util.Iterator;
import kotlin.ranges.IntProgression;

public class IndexProgression implements Iterable<Integer> {
    public final IntProgression progression;

    public IndexProgression(IntProgression progression) {
        this.progression = progression;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(progression.iterator());
    }
}
