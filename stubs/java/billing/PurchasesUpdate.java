// Stand-in for the billing plugin's pigeon PlatformPurchasesResponse: a billing result and the purchases, as a list on the wire.
package billing;

import java.util.Arrays;
import java.util.List;

public final class PurchasesUpdate {
    public final Object billingResult;
    public final List purchases;

    public PurchasesUpdate(Object billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    public List<Object> toList() {
        return Arrays.asList(billingResult, purchases);
    }

    public static PurchasesUpdate fromList(List<?> list) {
        return new PurchasesUpdate(list.get(0), (List) list.get(1));
    }
}
