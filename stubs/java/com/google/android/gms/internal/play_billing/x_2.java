// Stand-in for an R8-renamed Play Billing holder of the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class x_2 {
    public static final List e = Collections.emptyList();

    private x_2() {}
}
