// Stand-in for droidninja FilePicker (droidninja.filepicker.FilePickerBuilder), written from how
// this app calls it: pickPhoto starts the stand-in picking screen (FilePickerActivity) for result
// 233, which returns the picked files as an ArrayList<Uri> extra "SELECTED_PHOTOS". The app reaches
// the builder both as the field FilePickerBuilder.instance and through getInstance(): both give
// the one shared builder.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

public class FilePickerBuilder {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "FILE_PICKER_MAX_COUNT";
    static final String EXTRA_THEME = "FILE_PICKER_THEME";
    static final String EXTRA_IMAGES = "FILE_PICKER_IMAGES";
    static final String EXTRA_VIDEOS = "FILE_PICKER_VIDEOS";

    public static final FilePickerBuilder instance = new FilePickerBuilder();

    private int maxCount = 9;
    private int theme;
    private boolean cameraSupport = true;
    private boolean videoPicker;
    private boolean imagePicker = true;

    public static FilePickerBuilder getInstance() {
        return instance;
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** Kept with the builder; the stand-in screen offers no camera. */
    public FilePickerBuilder enableCameraSupport(boolean enabled) {
        this.cameraSupport = enabled;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enabled) {
        this.videoPicker = enabled;
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enabled) {
        this.imagePicker = enabled;
        return this;
    }

    public void pickPhoto(Activity activity) {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(EXTRA_MAX_COUNT, maxCount)
                .putExtra(EXTRA_THEME, theme)
                .putExtra(EXTRA_IMAGES, imagePicker)
                .putExtra(EXTRA_VIDEOS, videoPicker);
        activity.startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }
}
