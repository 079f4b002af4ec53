// Stand-in for Play Billing's BillingResult: a response code and its debug message.
package billing;

public final class ResultInfo {
    public final int responseCode;
    public final String debugMessage;

    public ResultInfo(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
