// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImage), written from how
// this app calls it: activity(uri)...start(activity) starts the stand-in crop screen
// (CropImageActivity) for result 203, and getActivityResult(data) reads what it returns.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_QUALITY = "CROP_IMAGE_EXTRA_QUALITY";
    static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    static final String EXTRA_RESULT_ERROR = "CROP_IMAGE_EXTRA_RESULT_ERROR";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result that the crop screen returned in data, or null when there is no data. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) return null;
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_RESULT_ERROR));
    }

    /** The settings of one crop; {@link #start(Activity)} opens the crop screen with them. */
    public static final class ActivityBuilder {
        private final Uri source;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
        private float initialCropWindowPaddingRatio;
        private int guidelinesColor;
        private int outputCompressQuality = 90;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Kept with the crop; the stand-in screen draws no guidelines. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /** Kept with the crop; the stand-in screen keeps the whole image. */
        public ActivityBuilder setInitialCropWindowPaddingRatio(float ratio) {
            this.initialCropWindowPaddingRatio = ratio;
            return this;
        }

        /** Kept with the crop; the stand-in screen draws no guidelines. */
        public ActivityBuilder setGuidelinesColor(int color) {
            this.guidelinesColor = color;
            return this;
        }

        /** The JPEG quality (0-100) of the written image. */
        public ActivityBuilder setOutputCompressQuality(int quality) {
            this.outputCompressQuality = quality;
            return this;
        }

        public void start(Activity activity) {
            // Only the source and the quality reach the crop screen; the guideline and padding
            // settings stay in the builder.
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_QUALITY, outputCompressQuality);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** What the crop screen returned: the written image, or the error that stopped it. */
    public static final class ActivityResult {
        /**
         * Carries only the output Uri and the error; the library's result also gives the original
         * Uri, the crop rectangle and the rotation.
         */
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
