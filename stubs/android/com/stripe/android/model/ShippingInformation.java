// Stand-in for Stripe's ShippingInformation (billing: the stand-in answers unpaid).
package com.stripe.android.model;

public class ShippingInformation {

    public ShippingInformation(Address address, String name, String phone) {
    }
}
