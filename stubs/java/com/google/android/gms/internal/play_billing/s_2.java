// Stand-in for Play Billing's bundled ImmutableList (R8 copy): an unmodifiable copy of a list, and a default value.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class s_2 {
    public static final q_2 b = new q_2();

    private s_2() {
    }

    public static <T> List<T> m(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
