// Stand-in for Stripe's Source, read from Stripe source JSON (billing: the stand-in answers unpaid).
package com.stripe.android.model;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class Source {
    final JSONObject json;

    private Source(JSONObject json) {
        this.json = json;
    }

    @Nullable
    public static Source fromString(@Nullable String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            return "source".equals(json.optString("object")) ? new Source(json) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    String getId() {
        return json.optString("id");
    }

    public String getType() {
        return json.optString("type");
    }

    @Nullable
    public SourceCardData getSourceTypeModel() {
        JSONObject card = json.optJSONObject("card");
        return "card".equals(getType()) && card != null ? new SourceCardData(card) : null;
    }
}
