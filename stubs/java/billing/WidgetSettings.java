// Stand-in for Play Billing's BillingResults: the result given when the billing service does not answer in time.
package billing;

public final class WidgetSettings {
    public static final ResultInfo TIMEOUT = new ResultInfo(-3, "Timeout communicating with service.");

    private WidgetSettings() {}
}
