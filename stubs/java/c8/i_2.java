// Stand-in for Kotlin's Intrinsics as R8 renamed it: the parameter null check e.
package c8;

import kotlin.jvm.internal.Intrinsics;

public final class i_2 {
    private i_2() {}

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
