// Replacement for the esafirm ImagePicker library's Image (no registry serves it): a picked image and its readable file path.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
