// Stand-in for Play Billing's BillingClientImpl: no service answers, so it only logs failures and tells listeners of them.
package billing;

import app.plugin.TaskListener;

import com.google.android.gms.internal.play_billing.p1_2;

import java.util.ArrayList;
import java.util.List;

public final class ServiceClient {
    public final List<String> failures = new ArrayList<>();

    public void logFailure(int operation, ResultInfo result, p1_2 reason) {
        failures.add(operation + " " + reason + " " + result.responseCode);
    }

    public void notifyFailure(TaskListener listener, ResultInfo result, p1_2 reason, Object items) {
        failures.add(reason + " " + result.responseCode);
        listener.handleResponse(result, (List) items);
    }
}
