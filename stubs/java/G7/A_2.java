// Stand-in for kotlinx.coroutines' flow collector wrapper (R8 copy): hands each value on to the wrapped collector.
package G7;

import kotlin.coroutines.Continuation;

public final class A_2 implements q8.e_2 {
    public final q8.e_2 a;
    public final int b;

    public A_2(q8.e_2 collector, int kind) {
        this.a = collector;
        this.b = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        return a.emit(value, continuation);
    }
}
