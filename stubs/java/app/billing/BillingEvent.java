// Stand-in for the billing plugin's callback result: the error it carries, null when the call succeeded.
package app.billing;

public final class BillingEvent {
    public final Throwable error;

    public BillingEvent(Throwable error) {
        this.error = error;
    }
}
