// Stand-in for a Play Billing listener holder: its logger, and the result delivered to its listener.
package common;

import billing.ResultInfo;

public final class BabyRecord {
    public final BillingLogger logger = new BillingLogger();
    public ResultInfo delivered;

    public void deliver(ResultInfo result) {
        delivered = result;
    }
}
