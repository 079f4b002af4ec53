// Stand-in for androidx.webkit's boundary interface to WebView's settings: the payment-request switch.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);
}
