// Stand-in for Kotlin's TypeIntrinsics under a hand-given name: the function-arity check before a cast.
package checks;

import kotlin.jvm.internal.TypeIntrinsics;

public final class ClassCastUtils {
    private ClassCastUtils() {}

    /** Throws ClassCastException unless block is a Kotlin function taking arity arguments. */
    public static void checkArity(int arity, Object block) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, arity);
    }
}
