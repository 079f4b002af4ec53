// Stand-in for kotlinx.coroutines' flow collector wrapper (R8 copy): hands each value on to the wrapped collector.
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingCollector implements FlowCollector<Object> {
    public final FlowCollector<Object> downstream;
    public final int kind;

    public ForwardingCollector(FlowCollector<Object> downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return downstream.emit(value, continuation);
    }
}
