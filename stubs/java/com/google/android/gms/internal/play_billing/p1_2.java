// Stand-in for an R8-renamed Play Billing enum of failure reasons that are logged.
package com.google.android.gms.internal.play_billing;

public enum p1_2 {
    EXECUTE_ASYNC_TIMEOUT
}
