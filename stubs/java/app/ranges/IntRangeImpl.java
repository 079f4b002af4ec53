// Stand-in for Kotlin's IntRange under a hand-given name: start to endInclusive by step.
package app.ranges;

import kotlin.ranges.IntProgression;

public final class IntRangeImpl extends IndexProgression {
    public IntRangeImpl(int start, int endInclusive, int step) {
        super(IntProgression.Companion.fromClosedRange(start, endInclusive, step));
    }
}
