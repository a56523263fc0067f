// Stand-in for Stripe's PaymentSessionData (billing: the stand-in answers unpaid).
package com.stripe.android;

import androidx.annotation.Nullable;

public class PaymentSessionData {
    private final String selectedPaymentMethodId;

    PaymentSessionData(String selectedPaymentMethodId) {
        this.selectedPaymentMethodId = selectedPaymentMethodId;
    }

    @Nullable
    public String getSelectedPaymentMethodId() {
        return selectedPaymentMethodId;
    }
}
