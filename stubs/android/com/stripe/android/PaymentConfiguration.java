// Stand-in for Stripe's PaymentConfiguration (billing: the stand-in answers unpaid).
package com.stripe.android;

public class PaymentConfiguration {

    public static void init(String publishableKey) {
    }
}
