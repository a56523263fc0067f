// Stand-in for Stripe's EphemeralKeyProvider interface (billing: the stand-in answers unpaid).
package com.stripe.android;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

public interface EphemeralKeyProvider {
    void createEphemeralKey(@NonNull @Size(min = 4) String apiVersion,
                            @NonNull EphemeralKeyUpdateListener keyUpdateListener);
}
