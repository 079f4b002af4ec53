// Stand-in for an R8-renamed Play Billing holder of a default value.
package com.google.android.gms.internal.play_billing;

public final class s_2 {
    public static final q_2 b = new q_2();

    private s_2() {}
}
