// Stand-in for Stripe's EphemeralKeyUpdateListener interface (billing: the stand-in answers unpaid).
package com.stripe.android;

public interface EphemeralKeyUpdateListener {
    void onKeyUpdate(String stripeResponseJson);
}
