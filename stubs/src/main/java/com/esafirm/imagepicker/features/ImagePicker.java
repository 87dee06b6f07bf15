// Stand-in for esafirm ImagePicker (com.esafirm.imagepicker.features.ImagePicker), written from how
// this app calls it: the app only reads picker results in onActivityResult. A result is one with
// request code 553, RESULT_OK and the picked files' paths in the ArrayList<String> extra
// "selectedImages".
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public final class ImagePicker {

    public static final int RC_IMAGE_PICKER = 553;
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private ImagePicker() {
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** The picked images in data, in order; empty when there are none. */
    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        // Paths are read here as a list of strings. The library keeps the picked Image objects as
        // parcelables under this extra.
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
        if (paths != null) {
            for (String path : paths) images.add(new Image(path));
        }
        return images;
    }
}
