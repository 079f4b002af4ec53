// Stand-in for Play Billing's ProxyBillingActivityV2: the activity that hands a billing dialog's result to receiver e.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver e;
}
