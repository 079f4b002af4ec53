// Stand-in for Kotlin's IntProgressionIterator under a hand-given name: hasNext is a field here.
package app.ranges;

import java.util.Iterator;
import kotlin.collections.IntIterator;

public final class IndexIterator implements Iterator<Integer> {
    private final IntIterator ints;
    /** Whether nextInt has a value left. */
    public boolean hasNext;

    public IndexIterator(IntIterator ints) {
        this.ints = ints;
        this.hasNext = ints.hasNext();
    }

    public int nextInt() {
        int value = ints.nextInt();
        hasNext = ints.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
