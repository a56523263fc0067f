// Stand-in for Firebase Remote Config: values from firebase_remote_config.properties, a system property remoteconfig.<key> overrides.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Properties values = new Properties();

    private FirebaseRemoteConfig() {
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("/firebase_remote_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        // This stub completes at once with true and fetches nothing, unlike Firebase, which
        // contacts the service before activating the values.
        return Tasks.forResult(true);
    }

    @NonNull
    public String getString(@NonNull String key) {
        return System.getProperty("remoteconfig." + key, values.getProperty(key, ""));
    }
}
