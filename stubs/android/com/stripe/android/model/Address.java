// Stand-in for Stripe's Address (billing: the stand-in answers unpaid).
package com.stripe.android.model;

public class Address {

    /**
     * Setters keep nothing, unlike Stripe's, and build returns an empty Address.
     */
    public static class Builder {

        public Builder setCity(String city) {
            return this;
        }

        public Builder setCountry(String country) {
            return this;
        }

        public Builder setLine1(String line1) {
            return this;
        }

        public Builder setLine2(String line2) {
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            return this;
        }

        public Builder setState(String state) {
            return this;
        }

        public Address build() {
            return new Address();
        }
    }
}
