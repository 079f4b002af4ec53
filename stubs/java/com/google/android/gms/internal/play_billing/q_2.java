// Stand-in for an R8-renamed Play Billing value type.
package com.google.android.gms.internal.play_billing;

public final class q_2 {
}
