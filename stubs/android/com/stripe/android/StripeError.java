// Stand-in for Stripe's StripeError (billing: the stand-in answers unpaid).
package com.stripe.android;

public class StripeError {
}
