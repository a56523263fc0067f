/*
 * Confirms and pays a fund transfer: amount, selected residents and memo arrive as intent extras,
 * the user picks a saved card through Stripe's payment methods screen, and the transfer button
 * asks FundTransferViewModel to charge it. onCreate configures the Stripe key, creates a
 * CustomerSession whose EphemeralKeyProvider gets the user id and email as JSON, and fetches the
 * customer; only a successful fetch sets up a PaymentSession. Card_Id is the shared selection,
 * written by onActivityResult and the session's customer listener and read by the transfer button.
 * One progressDialog field is shown and dismissed by all these callbacks.
 */
package com.norvitor.benesse.familymember.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.di.PaymentModuleKt;
import com.norvitor.benesse.familymember.viewmodel.FundTransferViewModel;
import com.norvitor.benesse.help.EphemeralKeyProvider;
import com.bumptech.glide.Glide;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.StripeError;
import com.stripe.android.model.Address;
import com.stripe.android.model.Customer;
import com.stripe.android.model.CustomerSource;
import com.stripe.android.model.ShippingInformation;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.view.PaymentMethodsActivityStarter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.context.GlobalContextExtKt;

public class FundTransferActivity extends AppCompatActivity{

    private static final String TAG = "FundTransferActivity";

    ImageView back_ImageView;
    TextView textView_title;

    /**
     * Request code shared by launchWithCustomer and the check in onActivityResult; the two must
     * match for a picked card to be read.
     */
    private static final int REQUEST_CODE_SELECT_SOURCE = 55;

    /**
     * Latest data from the PaymentSession, stored before the customer is refetched so the
     * retrieval listener can render it.
     */
    private PaymentSessionData mPaymentSessionData;
    /**
     * Set only by PaymentSessionChangeCustomerRetrievalListener; formatStringResults produces
     * nothing while it is null.
     */
    private Customer mCustomer;

    /**
     * Card_Id stays empty until a card is chosen, and the transfer button refuses to charge while
     * it is empty; Amount and Description are copied from the intent and passed unchanged to
     * chargePayment.
     */
    String selected_residents, Card_Id = "", Amount = "", Description = "";

    TextView text_masterCard, text_amount_value;

    ImageView img_cardbrand;

    Button button_transfer;
    /**
     * Shared by the Stripe callbacks and the charge flow; whichever dialog the field holds at that
     * moment is the one dismissed.
     */
    ProgressDialog progressDialog;
    JSONObject jsonObject;
    private FundTransferViewModel fundTransferViewModel;
    /**
     * Prefix for the amount label; onCreate appends the amount once, e.g. an amount of 25 gives
     * US$ 25.
     */
    String us_dollars = "US$ ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the payment module with the global Koin context each time this screen is
        // created.
        GlobalContextExtKt.loadKoinModules(PaymentModuleKt.getPaymentModule());

        setContentView(R.layout.activity_fund_transfer);

        //region  ............................. Init View models ...............................
        fundTransferViewModel = ViewModelProviders.of(this).get(FundTransferViewModel.class);
        //endregion

        Intent intent = getIntent();
        if (intent != null) {
            Amount = intent.getStringExtra("FundAmount");
            selected_residents = intent.getStringExtra("selected_residents");

            Log.d("FundAmount", "onCreate: " + Amount);

            Description = intent.getStringExtra("memo_value");
            Log.d("memo_value", "onCreate: " + Description);
        }

        text_amount_value = findViewById(R.id.text_amount_value);
        us_dollars = us_dollars + Amount;

        text_amount_value.setText(us_dollars);

        back_ImageView = findViewById(R.id.back_ImageView);
        img_cardbrand = findViewById(R.id.img_cardbrand);
        text_masterCard = findViewById(R.id.text_masterCard);
        button_transfer = findViewById(R.id.button_transfer);

        progressDialog = new ProgressDialog(FundTransferActivity.this);

        imageView_icon = findViewById(R.id.imageView_icon);
        Glide.with(this).load(fundTransferViewModel.getFacilityLogo()).into(imageView_icon);

        //region .................. Toast a message according to the transaction now ....................
        fundTransferViewModel.getChargePaymentResultLiveData().observe(this, isPaymentSuccess -> {

            // Every charge outcome dismisses the dialog shown by the transfer button.
            progressDialog.dismiss();

            // On success the new-task and clear-task flags clear the existing task so HomeActivity
            // becomes its only activity and back cannot return here; on failure the screen stays
            // with the chosen card kept for another attempt.
            if (isPaymentSuccess){

                Toast.makeText(this, R.string.payment_success, Toast.LENGTH_SHORT).show();
                Intent home = new Intent(FundTransferActivity.this, HomeActivity.class);
                home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                home.putExtra("page", TAG);
                startActivity(home);
                finish();
                
            }else{
                
                Toast.makeText(this, R.string.payment_failed, Toast.LENGTH_SHORT).show();
            }
        });

        //endregion

        try {
            // Builds an object whose resource array holds one entry with the user id, email and
            // API version for the EphemeralKeyProvider; jsonObject is assigned before the puts, so
            // if one throws the provider still receives an object, possibly without the resource
            // array.
            jsonObject = new JSONObject();

            JSONArray jsonArray = new JSONArray();

            JSONObject paymentParams = new JSONObject();

            paymentParams.put("appuserid", fundTransferViewModel.getAppUserId());
            paymentParams.put("email", fundTransferViewModel.getEmail());
            paymentParams.put("apiversion", "2015-10-12");

            jsonArray.put(paymentParams);

            jsonObject.put("resource", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The publishable key is configured before any Stripe session object below is created.
        PaymentConfiguration.init(fundTransferViewModel.getStripePublicKey());

        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        // This dialog stays up until CustomerRetrievalListenerImpl reports either the customer or
        // an error.
        progressDialog.show();

        CustomerSession.initCustomerSession(
          getApplicationContext(),
          new EphemeralKeyProvider(
            getApplicationContext(),
            errorMessage -> {
                // Only messages carrying the Error: prefix reach the user; any other message from
                // the key provider is dropped.
                if (errorMessage.startsWith("Error: ")) {
                    Toast.makeText(
                      getApplicationContext(), errorMessage, Toast.LENGTH_SHORT)
                      .show();
                }
            },
            jsonObject
          ));

        // The first customer fetch; its success is what starts setupPaymentSession.
        CustomerSession.getInstance().retrieveCurrentCustomer(new CustomerRetrievalListenerImpl(this));

        textView_title = findViewById(R.id.textView_title);
        textView_title.setText(getResources().getText(R.string.btn_transfer));

        back_ImageView.setOnClickListener(view -> onBackPressed());

        text_masterCard.setOnClickListener(view -> {
            launchWithCustomer();
        });

        button_transfer.setOnClickListener(view -> {

            String card_Number = text_masterCard.getText().toString();
            // Both checks must pass: a non-empty Card_Id and a label that is no longer the prompt,
            // detected by the word Enter in its text.
            if (Card_Id.equals("") || card_Number.contains("Enter")) {
                Toast.makeText(FundTransferActivity.this, "Please Select the Card ", Toast.LENGTH_SHORT).show();
                return;
            }
            // A fresh dialog replaces the field, so the charge observer dismisses this one.
            progressDialog = new ProgressDialog(FundTransferActivity.this);
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Argument order is memo, amount, card id, residents, matching the fields read from
            // the intent and the card picker.
            fundTransferViewModel.chargePayment(Description, Amount, Card_Id, selected_residents);
        });
    }

    ImageView imageView_icon;

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave Card_Id and the label as they were.
        if (requestCode == REQUEST_CODE_SELECT_SOURCE && resultCode == RESULT_OK) {

            // The extra is a JSON string in one of two shapes, told apart by whether it has an
            // object key.
            final String sourceData = data.getStringExtra("selected_payment");
            try {

                Source source;

                JSONObject jsonObject = new JSONObject();

                JSONObject obj = new JSONObject(sourceData);

                // A string that already carries object is parsed as a Source as it is.
                if (obj.has("object")) {
                    source = Source.fromString(sourceData);
                } else {
                    // Otherwise it is flattened into a source-shaped object: top-level id,
                    // customer, type (stored as object) and metadata, plus the card's brand,
                    // country, expiry, funding, last4 and the CVC check from card.checks; any
                    // missing key throws and lands in the catch.
                    jsonObject.put("id", obj.getString("id"));
                    jsonObject.put("customer", obj.getString("customer"));
                    jsonObject.put("object", obj.getString("type"));
                    jsonObject.put("metadata", obj.getString("metadata"));

                    JSONObject object = obj.getJSONObject("card");

                    jsonObject.put("brand", object.getString("brand"));
                    jsonObject.put("country", object.getString("country"));
                    jsonObject.put("exp_month", object.getString("exp_month"));
                    jsonObject.put("exp_year", object.getString("exp_year"));
                    jsonObject.put("funding", object.getString("funding"));
                    jsonObject.put("last4", object.getString("last4"));

                    JSONObject check = object.getJSONObject("checks");
                    jsonObject.put("cvc_check", check.getString("cvc_check"));

                    source = Source.fromString(jsonObject.toString());
                }

                // Card_Id is taken from the top-level id in both shapes and is set even when the
                // source is not a card, in which case the label stays as it was.
                Card_Id = obj.getString("id");

                // Only card sources set the label to the last four digits and pick a brand icon.
                if (source != null && "card".equals(source.getType())) {
                    SourceCardData sourceCardData =
                      (SourceCardData) source.getSourceTypeModel();

                    if (sourceCardData != null) {
                        text_masterCard.setText(sourceCardData.getLast4());

                        // The brand is matched by substring in a fixed order and the first hit
                        // wins, e.g. Visa selects ic_visa; an unmatched brand gets ic_unknown and
                        // a null brand leaves the icon unchanged.
                        if (sourceCardData.getBrand() != null) {
                            if (sourceCardData.getBrand().contains("MasterCard")) {
                                img_cardbrand.setImageResource(R.drawable.ic_mastercard);
                            } else if (sourceCardData.getBrand().contains("Visa")) {
                                img_cardbrand.setImageResource(R.drawable.ic_visa);
                            } else if (sourceCardData.getBrand().contains("American Express")) {
                                img_cardbrand.setImageResource(R.drawable.ic_amex);
                            } else if (sourceCardData.getBrand().contains("Discover")) {
                                img_cardbrand.setImageResource(R.drawable.ic_discover);
                            } else if (sourceCardData.getBrand().contains("JCB")) {
                                img_cardbrand.setImageResource(R.drawable.ic_jcb);
                            } else if (sourceCardData.getBrand().contains("Diners Club")) {
                                img_cardbrand.setImageResource(R.drawable.ic_diners);
                            } else if (sourceCardData.getBrand().contains("UnionPay")) {
                                img_cardbrand.setImageResource(R.drawable.ic_unionpay);
                            } else {
                                img_cardbrand.setImageResource(R.drawable.ic_unknown);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // No earlier card is charged in its place: the card has to be chosen again.
                e.printStackTrace();
                Card_Id = "";
                text_masterCard.setText(getString(R.string.selectpayment));
            }
        }
    }

    /**
     * Opens Stripe's saved payment method list; the chosen method returns to onActivityResult
     * under REQUEST_CODE_SELECT_SOURCE.
     */
    private void launchWithCustomer() {

        new PaymentMethodsActivityStarter(this).startForResult(REQUEST_CODE_SELECT_SOURCE);
    }

    /**
     * Only closes the dialog opened in onCreate; the retrieved customer is not kept here.
     */
    private void onCustomerRetrieved() {

        progressDialog.dismiss();

    }

    /**
     * On a failed first fetch the dialog closes and no PaymentSession is set up.
     */
    private void onRetrieveError() {

        progressDialog.dismiss();

    }

    /**
     * Runs only after the first customer fetch succeeds; the session reports back through
     * PaymentSessionListenerImpl, which may show the shared dialog and refetch the customer.
     */
    private void setupPaymentSession() {

        final PaymentSession paymentSession = new PaymentSession(this);

        final boolean initSuccess = paymentSession.init(new PaymentSessionListenerImpl(this),

          new PaymentSessionConfig.Builder()
            .setPrepopulatedShippingInfo(getExampleShippingInfo())
            .setHiddenShippingInfoFields("phone", "city")
            .build());

        // The cart total is set only when init reports success.
        if (initSuccess) {
            paymentSession.setCartTotal(2000L);
         }
    }

    /**
     * Builds a fixed shipping record from constants on each call; nothing from the user or the
     * intent goes into it.
     */
    private ShippingInformation getExampleShippingInfo() {

        final Address address = new Address.Builder()
          .setCity("San Francisco")
          .setCountry("US")
          .setLine1("123 Market St")
          .setLine2("#345")
          .setPostalCode("94107")
          .setState("CA")
          .build();

        return new ShippingInformation(address, "Fake Name", "(555) 555-5555");
    }

    private void onPaymentSessionDataChanged(@NonNull PaymentSessionData data) {
        // Stored before the refetch starts because PaymentSessionChangeCustomerRetrievalListener
        // reads mPaymentSessionData when the customer arrives.
        mPaymentSessionData = data;
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();

        CustomerSession.getInstance().retrieveCurrentCustomer(
          new PaymentSessionChangeCustomerRetrievalListener(this)
        );
    }

    /**
     * Returns the last four digits of the selected method when mCustomer holds a source with that
     * id that converts to a Source, setting the brand icon in the same order as onActivityResult;
     * a source that cannot convert contributes its JSON between newlines, and any other case gives
     * an empty string.
     */
    private String formatStringResults(PaymentSessionData data) {

        final StringBuilder s = new StringBuilder();

        if (data.getSelectedPaymentMethodId() != null) {

            // If mCustomer is populated, this is a customer-based application, set details
            if (mCustomer != null) {
                final CustomerSource source =
                      mCustomer.getSourceById(data.getSelectedPaymentMethodId());
                if (source != null) {
                    final Source castSource = source.asSource();
                    if (castSource != null) {
                        final SourceCardData cardData =
                              (SourceCardData) castSource.getSourceTypeModel();
                        if (cardData != null) {
                            s.append(cardData.getLast4());

                            if (cardData.getBrand() != null) {
                                if (cardData.getBrand().contains("MasterCard")) {
                                    img_cardbrand.setImageResource(R.drawable.ic_mastercard);
                                } else if (cardData.getBrand().contains("Visa")) {
                                    img_cardbrand.setImageResource(R.drawable.ic_visa);
                                } else if (cardData.getBrand().contains("American Express")) {
                                    img_cardbrand.setImageResource(R.drawable.ic_amex);
                                } else if (cardData.getBrand().contains("Discover")) {
                                    img_cardbrand.setImageResource(R.drawable.ic_discover);
                                } else if (cardData.getBrand().contains("JCB")) {
                                    img_cardbrand.setImageResource(R.drawable.ic_jcb);
                                } else if (cardData.getBrand().contains("Diners Club")) {
                                    img_cardbrand.setImageResource(R.drawable.ic_diners);
                                } else if (cardData.getBrand().contains("UnionPay")) {
                                    img_cardbrand.setImageResource(R.drawable.ic_unionpay);
                                } else {
                                    img_cardbrand.setImageResource(R.drawable.ic_unknown);
                                }
                            }
                        }
                    } else {
                        s.append('\n').append(source.toJson().toString()).append('\n');
                    }
                }
            }
        }

        return s.toString();

    }

    /**
     * Static, so it holds no implicit reference to the activity; it reaches it through getActivity
     * and does nothing once that returns null.
     */
    private static final class PaymentSessionChangeCustomerRetrievalListener
          extends CustomerSession.ActivityCustomerRetrievalListener<FundTransferActivity> {

        private PaymentSessionChangeCustomerRetrievalListener(FundTransferActivity activity) {
            super(activity);
        }

        @Override
        public void onCustomerRetrieved(@NonNull Customer customer) {
            final FundTransferActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            activity.mCustomer = customer;
            activity.progressDialog.dismiss();

            // Without stored session data only the customer is saved and the dialog closed; the
            // label is left alone.
            if (activity.mPaymentSessionData != null) {

                // The label is first set from formatStringResults, then overwritten with the
                // prompt below if the customer has no default source.
                activity.text_masterCard
                      .setText(activity.formatStringResults(activity.mPaymentSessionData));

                // Card_Id follows the session's selected id, the card the label shows, and the
                // customer's default source when none is selected. With no default, the label
                // reverts to the prompt, the icon is hidden, and Card_Id keeps its previous value.
                if (activity.mCustomer.getDefaultSource() != null) {
                    activity.img_cardbrand.setVisibility(View.VISIBLE);
                    String selectedId = activity.mPaymentSessionData.getSelectedPaymentMethodId();
                    activity.Card_Id = selectedId != null ? selectedId : activity.mCustomer.getDefaultSource();
                } else {
                    activity.text_masterCard.setText(activity.getString(R.string.selectpayment));
                    activity.img_cardbrand.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(int httpCode, @NonNull String errorMessage,
              @Nullable StripeError stripeError) {

            final FundTransferActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            // A failed refetch only closes the dialog; the label and Card_Id keep their previous
            // values.
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Forwards PaymentSession callbacks to the activity; a null activity means the callback is
     * ignored.
     */
    private static final class PaymentSessionListenerImpl
          extends PaymentSession.ActivityPaymentSessionListener<FundTransferActivity> {

        private PaymentSessionListenerImpl(@NonNull FundTransferActivity activity) {
            super(activity);
        }

        @Override
        public void onCommunicatingStateChanged(boolean isCommunicating) {
            final FundTransferActivity activity = getListenerActivity();
            if (activity == null) {
                return;
            }

            // The session's network activity drives the same shared dialog that the other flows
            // show and dismiss.
            if (isCommunicating) {
                activity.progressDialog.setMessage("Loading");
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
            } else {
                activity.progressDialog.dismiss();

            }
        }

        @Override
        public void onError(int errorCode, @NonNull String errorMessage) {
            final FundTransferActivity activity = getListenerActivity();
            if (activity == null) {
                return;
            }

            // Session errors are shown as a toast and leave the card selection untouched.
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onPaymentSessionDataChanged(@NonNull PaymentSessionData data) {
            final FundTransferActivity activity = getListenerActivity();
            if (activity == null) {
                return;
            }

            activity.onPaymentSessionDataChanged(data);
        }
    }

    /**
     * Handles the first customer fetch started in onCreate; success moves on to
     * setupPaymentSession, so a PaymentSession exists only when that fetch succeeded.
     */
    private static final class CustomerRetrievalListenerImpl
          extends CustomerSession.ActivityCustomerRetrievalListener<FundTransferActivity> {

        private CustomerRetrievalListenerImpl(FundTransferActivity activity) {
            super(activity);
        }

        @Override
        public void onCustomerRetrieved(@NonNull Customer customer) {
            final FundTransferActivity activity = getActivity();
            if (activity != null) {
                // The dialog is dismissed before the session is created, and session setup may
                // show it again.
                activity.onCustomerRetrieved();
                activity.setupPaymentSession();
            }
        }

        @Override
        public void onError(
              int httpCode, @NonNull String errorMessage, @Nullable StripeError stripeError) {
            final FundTransferActivity activity = getActivity();
            if (activity != null) {
                activity.onRetrieveError();
            }
        }
    }

}
