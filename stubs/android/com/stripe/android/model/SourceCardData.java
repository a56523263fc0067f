// Stand-in for Stripe's SourceCardData (billing: the stand-in answers unpaid).
package com.stripe.android.model;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class SourceCardData {
    private final JSONObject card;

    SourceCardData(JSONObject card) {
        this.card = card;
    }

    @Nullable
    public String getLast4() {
        return card.optString("last4", null);
    }

    @Nullable
    public String getBrand() {
        return card.optString("brand", null);
    }
}
