/*
 * Supplies Stripe with an ephemeral key by posting a prepared JSON body to the app's payment
 * endpoint on a background AsyncTask. createEphemeralKey starts a MobPaymentService, which reads
 * the access token and user type from stored preferences, sends them as headers, and collects the
 * response body as one string. On the main thread that string goes to Stripe's key listener and
 * then to the caller's ProgressListener; it is null if the request threw before the body was read.
 * The JSON object given to the constructor is the request body for every key request.
 */
package com.norvitor.benesse.help;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.norvitor.benesse.domain.repositories.UserPreferencesRepository;
import com.norvitor.benesse.services.repositories.UserPreferencesRepositoryImpl;
import com.stripe.android.EphemeralKeyUpdateListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EphemeralKeyProvider implements com.stripe.android.EphemeralKeyProvider {

    private static final String TAG = EphemeralKeyProvider.class.getSimpleName();

    @NonNull
    private final ProgressListener mProgressListener;
    private JSONObject jsonObject ;

    private Context context;

    public EphemeralKeyProvider(Context context, @NonNull ProgressListener progressListener, JSONObject jsonObject) {
        mProgressListener = progressListener;
        this.jsonObject = jsonObject;
        this.context = context;
    }

    @Override
    public void createEphemeralKey(@NonNull @Size(min = 4) String apiVersion,
                                   @NonNull final EphemeralKeyUpdateListener keyUpdateListener) {
        Map<String, String> apiParamMap = new HashMap<>();
        apiParamMap.put("api_version", apiVersion);

        new MobPaymentService(jsonObject,keyUpdateListener).execute();
    }

    /**
     * Holds the state of a single request in its fields; an AsyncTask can be executed only once,
     * so each key request builds a new one.
     */
    public class MobPaymentService extends AsyncTask<String, Void, String> {
        JSONObject jsonObject ;
        EphemeralKeyUpdateListener keyUpdateListener;
        String token;
        private HttpURLConnection httpURLConnection;
        String userType,product_exception;
        private UserPreferencesRepository userPreferencesRepository;
        StringBuilder sb ;
        String stream = null;
        private InputStream in;
        public MobPaymentService(JSONObject jsonObject,EphemeralKeyUpdateListener keyUpdateListener) {
            this.jsonObject = jsonObject;
            this.keyUpdateListener = keyUpdateListener;
        }

        protected String doInBackground(String... args) {

            try {
                HttpUrl serviceUrl = HttpUrl.INSTANCE;
                httpURLConnection = (HttpURLConnection) new URL(serviceUrl.getMobPaymentUrl()).openConnection();

                userPreferencesRepository = new UserPreferencesRepositoryImpl(context);
                token = userPreferencesRepository.getAccessToken();
                // Lower-cased before being sent in the provider header, so "Nurse" is sent as
                // "nurse".
                userType = userPreferencesRepository.getUserType().toLowerCase();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Authorization", "Bearer " + token);
                httpURLConnection.setRequestProperty("provider", userType);
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setDoInput(true);
                // Output must be enabled before getOutputStream is called, or no JSON body can be
                // written.
                httpURLConnection.setDoOutput(true);
                httpURLConnection.connect();

                //Write
                OutputStreamWriter outputStream = new OutputStreamWriter(httpURLConnection.getOutputStream());
                outputStream.write(jsonObject.toString());
                outputStream.close();

                //Log
                Log.d(TAG + "_PA", "Body : " + jsonObject.toString());

                //Read
                int responseCode = httpURLConnection.getResponseCode();
                Log.d(TAG + "_PA", "RC : " + responseCode);

                // For a non-200 status the error stream is read instead, so the server's error
                // body still reaches the listeners as text.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    in = new BufferedInputStream(httpURLConnection.getInputStream());
                    product_exception ="true";
                } else {
                    in = new BufferedInputStream(httpURLConnection.getErrorStream());
                    product_exception ="false";
                }

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                sb = new StringBuilder();
                String line;
                // readLine strips line breaks, so a multi-line body is joined into one line.
                while ((line = bufferedReader.readLine()) != null) {
                    sb.append(line);
                }
                stream = sb.toString();
                // The response carries the ephemeral key secret, so only its size is logged
                Log.d(TAG + "_PA", "Res length : " + stream.length());
            } catch (Exception e) {
                e.printStackTrace();
                // If the exception comes before the body is assigned, stream stays null and the
                // listeners receive null.
                product_exception = String.valueOf(e);
            }finally {
                try{
                    if (in != null) {
                        in.close();
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The fixed return value carries no data; the response travels to onPostExecute
            // through the stream field.
            return "done";
        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            Log.e("Result", results);
            // Runs on the main thread after doInBackground, handing the same raw text first to
            // Stripe and then to the progress listener.
            keyUpdateListener.onKeyUpdate(stream);
            mProgressListener.onStringResponse(stream);
        }

    }

    /**
     * Receives the raw response text, or null, after Stripe has been given it.
     */
    public interface ProgressListener {
        void onStringResponse(String string);
    }

}
