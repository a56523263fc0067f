// Stand-in for Stripe's CustomerSource (billing: the stand-in answers unpaid).
package com.stripe.android.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class CustomerSource {
    private final Source source;

    public CustomerSource(@NonNull Source source) {
        this.source = source;
    }

    String getId() {
        return source.getId();
    }

    @Nullable
    public Source asSource() {
        return source;
    }

    @NonNull
    public JSONObject toJson() {
        return source.json;
    }
}
