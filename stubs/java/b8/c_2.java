// Stand-in for Kotlin's Function1 as R8 renamed it: a one-argument function whose method is a.
package b8;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
    Object a(Object value);

    @Override
    default Object invoke(Object value) {
        return a(value);
    }
}
