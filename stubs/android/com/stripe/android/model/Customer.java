// Stand-in for Stripe's Customer: at most one source, present only when a test sets CustomerSession.paid.
package com.stripe.android.model;

import androidx.annotation.Nullable;

public class Customer {
    private final CustomerSource source;

    public Customer(@Nullable CustomerSource source) {
        this.source = source;
    }

    @Nullable
    public CustomerSource getSourceById(String sourceId) {
        return source != null && source.getId().equals(sourceId) ? source : null;
    }

    @Nullable
    public String getDefaultSource() {
        return source == null ? null : source.getId();
    }
}
