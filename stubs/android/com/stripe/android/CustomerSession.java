// Stand-in for Stripe's CustomerSession: fetches the ephemeral key through the app's provider and answers a customer with no payment source (unpaid) unless a test sets paid.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.Source;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class CustomerSession {
    /** Test-only switch: when true the customer has a card source, selected as default. No app code sets it. */
    public static boolean paid;
    static final String PAID_CARD_ID = "src_paid_card";
    private static final String PAID_CARD = "{\"id\":\"" + PAID_CARD_ID
            + "\",\"object\":\"source\",\"type\":\"card\",\"card\":{\"brand\":\"Visa\",\"last4\":\"4242\"}}";
    private static final String API_VERSION = "2017-06-05";
    private static CustomerSession instance;

    private final EphemeralKeyProvider keyProvider;
    private String ephemeralKey;

    private CustomerSession(EphemeralKeyProvider keyProvider) {
        this.keyProvider = keyProvider;
    }

    public static void initCustomerSession(Context context, EphemeralKeyProvider keyProvider) {
        instance = new CustomerSession(keyProvider);
    }

    public static CustomerSession getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Attempted to get instance of CustomerSession without initialization.");
        }
        return instance;
    }

    public void retrieveCurrentCustomer(@NonNull CustomerRetrievalListener listener) {
        if (ephemeralKey != null) {
            answer(listener);
            return;
        }
        // Unlike Stripe's CustomerSession, which fetches the customer from Stripe with the key,
        // this stub only checks that the key JSON has a secret field.
        keyProvider.createEphemeralKey(API_VERSION, key -> {
            try {
                if (key != null && new JSONObject(key).has("secret")) {
                    ephemeralKey = key;
                    answer(listener);
                    return;
                }
            } catch (JSONException ignored) {
            }
            listener.onError(500, "Invalid ephemeral key", null);
        });
    }

    private void answer(CustomerRetrievalListener listener) {
        // The customer is built here with no source, or with the fixed card source when paid is
        // set.
        listener.onCustomerRetrieved(new Customer(paid ? new CustomerSource(Source.fromString(PAID_CARD)) : null));
    }

    public interface CustomerRetrievalListener {
        void onCustomerRetrieved(@NonNull Customer customer);

        void onError(int httpCode, @NonNull String errorMessage, @Nullable StripeError stripeError);
    }

    public abstract static class ActivityCustomerRetrievalListener<A extends Activity>
            implements CustomerRetrievalListener {
        private final WeakReference<A> activityRef;

        public ActivityCustomerRetrievalListener(@NonNull A activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Nullable
        protected A getActivity() {
            return activityRef.get();
        }
    }
}
