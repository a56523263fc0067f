// Stand-in for Stripe's PaymentSessionConfig (billing: the stand-in answers unpaid).
package com.stripe.android;

import com.stripe.android.model.ShippingInformation;

public class PaymentSessionConfig {

    /**
     * Setters here store nothing, unlike Stripe's builder.
     */
    public static class Builder {

        public Builder setPrepopulatedShippingInfo(ShippingInformation shippingInformation) {
            return this;
        }

        public Builder setHiddenShippingInfoFields(String... hiddenFields) {
            return this;
        }

        public PaymentSessionConfig build() {
            return new PaymentSessionConfig();
        }
    }
}
