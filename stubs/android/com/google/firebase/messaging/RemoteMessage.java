// Stand-in for the Firebase Cloud Messaging push message; built from a Bundle of the push's data fields.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        for (String key : bundle.keySet()) {
            data.put(key, bundle.getString(key));
        }
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }
}
