// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView), written from
// how this app calls it: the app only names its Guidelines setting when it starts the crop screen.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop screen draws guidelines over the image. */
    public enum Guidelines {
        /**
         * Only ON; the library also has OFF and ON_TOUCH.
         */
        ON
    }
}
