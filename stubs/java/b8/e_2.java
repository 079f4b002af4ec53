// Stand-in for Kotlin's Function2 as R8 renamed it: a two-argument function (a suspend block takes its continuation second).
package b8;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
}
