// Stand-in for Stripe's PaymentSession: reports the selected payment method, none unless a test sets CustomerSession.paid.
package com.stripe.android;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class PaymentSession {

    public PaymentSession(@NonNull Activity activity) {
    }

    public boolean init(@NonNull PaymentSessionListener listener, @NonNull PaymentSessionConfig config) {
        // Calls back inside init with the fixed card id when paid is set, else with no selection,
        // where Stripe's PaymentSession fetches the customer first.
        listener.onPaymentSessionDataChanged(new PaymentSessionData(CustomerSession.paid ? CustomerSession.PAID_CARD_ID : null));
        return true;
    }

    public void setCartTotal(long cartTotal) {
    }

    public interface PaymentSessionListener {
        void onCommunicatingStateChanged(boolean isCommunicating);

        void onError(int errorCode, @NonNull String errorMessage);

        void onPaymentSessionDataChanged(@NonNull PaymentSessionData data);
    }

    public abstract static class ActivityPaymentSessionListener<A extends Activity>
            implements PaymentSessionListener {
        private final WeakReference<A> activityRef;

        public ActivityPaymentSessionListener(@NonNull A activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Nullable
        protected A getListenerActivity() {
            return activityRef.get();
        }
    }
}
