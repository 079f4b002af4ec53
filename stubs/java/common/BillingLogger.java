// Stand-in for Play Billing's logger: the billing state and the failures logged with their reasons.
package common;

import java.util.ArrayList;
import java.util.List;

import billing.ResultInfo;
import com.google.android.gms.internal.play_billing.p1_2;

public final class BillingLogger {
    public int state = -1;
    public final List<String> logged = new ArrayList<>();

    public void setState(int state) {
        this.state = state;
    }

    public void log(ResultInfo result, p1_2 reason) {
        logged.add(reason + ": " + result.responseCode);
    }
}
