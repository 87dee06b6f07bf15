// Stand-in for Android-Image-Cropper's crop screen (com.theartofdev.edmodo.cropper), the device's
// cropping UI: it keeps the whole image, writes it as a JPEG at the requested quality into the
// app's cache, and returns it to the caller without showing anything.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the source image (extra {@link CropImage#EXTRA_SOURCE}) and finishes with RESULT_OK and
 * the file Uri of the written copy, or with {@link CropImage#CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE}
 * and the exception when the image cannot be read or written.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        int quality = getIntent().getIntExtra(CropImage.EXTRA_QUALITY, 90);
        Intent result = new Intent();
        try {
            if (source == null) throw new IOException("no image to crop");
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                if (in == null) throw new IOException("cannot open " + source);
                // The image is decoded at full size and with no EXIF rotation, unlike the library,
                // which samples large images down and turns them upright by their EXIF
                // orientation.
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("not an image: " + source);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            }
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(out));
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
