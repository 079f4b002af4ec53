package app.bridge;

import billing.Purchase;
import billing.ResultInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The billing plugin's translator: Play Billing results and purchases in the pigeon list form Dart
 * reads.
 */
public final class BillingConverters {
    private BillingConverters() {
    }

    /** [responseCode, debugMessage]. */
    public static List<Object> fromResult(ResultInfo result) {
        // responseCode is widened to long, as quantity and purchase state are below.
        return Arrays.asList((long) result.responseCode, result.debugMessage);
    }

    /** One list per purchase: order id, package, time, token, signature, products, auto-renewing,
     * original JSON, acknowledged, quantity, purchase state. */
    public static List<Object> fromPurchases(List purchases) {
        List<Object> converted = new ArrayList<>();
        // A null list gives an empty list, not null.
        if (purchases == null) {
            return converted;
        }
        for (Object each : purchases) {
            // Each element must be a Purchase, or ClassCastException is thrown.
            Purchase purchase = (Purchase) each;
            // Items are read by position, so adding or moving one shifts every later index.
            converted.add(Arrays.asList(purchase.getOrderId(), purchase.getPackageName(), purchase.getPurchaseTime(),
                    purchase.getPurchaseToken(), purchase.signature, purchase.getProducts(), purchase.isAutoRenewing(),
                    purchase.originalJson, purchase.isAcknowledged(), (long) purchase.getQuantity(),
                    (long) purchase.getPurchaseState()));
        }
        return converted;
    }
}
