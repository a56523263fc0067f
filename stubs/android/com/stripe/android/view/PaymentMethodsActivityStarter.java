// Stand-in for Stripe's payment-methods screen starter: no screen, no selection is ever returned (unpaid).
package com.stripe.android.view;

import android.app.Activity;

public class PaymentMethodsActivityStarter {

    public PaymentMethodsActivityStarter(Activity activity) {
    }

    public void startForResult(int requestCode) {
    }
}
