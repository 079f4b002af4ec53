// Stand-in for kotlinx's collector wrapper (R8-merged, kind 1): hands each emitted value on to the downstream collector.
package adapters;

import coroutine.Suspension;
import stream.StreamCollector;

public final class CollectorAdapter implements StreamCollector {
    private final StreamCollector downstream;
    public final int kind;

    public CollectorAdapter(StreamCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Suspension continuation) {
        return downstream.emit(value, continuation);
    }
}
