// Replacement for the esafirm ImagePicker library (no registry serves it): picks one image with the system picker and copies it to a cache file.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    public static final int RC_IMAGE_PICKER = 553;
    private static Context appContext;
    private final Activity activity;

    private ImagePicker(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public ImagePicker single() {
        return this;
    }

    public void start() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public static Image getFirstImageOrNull(Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        // Unlike the library, this stub copies the chosen content to a cache file, using the
        // context kept by the last create call, so create must come first. A failed read gives
        // null.
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("picked", ".jpg", appContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return new Image(file.getPath());
        } catch (IOException e) {
            return null;
        }
    }
}
