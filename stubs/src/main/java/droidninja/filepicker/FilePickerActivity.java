// Stand-in for droidninja FilePicker's picking screen (droidninja.filepicker), the device's media
// picking UI: it lists the images and/or videos found in the device's shared Pictures, DCIM,
// Movies and Download folders and returns the ones the user ticks, as content:// Uris that
// PickedMediaProvider answers as the device's media store does.
package droidninja.filepicker;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows one row per file with a tick box; at most the requested number of rows can be ticked.
 * "Done" finishes with RESULT_OK and the ticked files' Uris in the ArrayList extra
 * "SELECTED_PHOTOS"; Back finishes with RESULT_CANCELED.
 */
public class FilePickerActivity extends Activity {

    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "webm", "mkv");

    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(FilePickerBuilder.EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        final int maxCount = intent.getIntExtra(FilePickerBuilder.EXTRA_MAX_COUNT, 9);
        boolean images = intent.getBooleanExtra(FilePickerBuilder.EXTRA_IMAGES, true);
        boolean videos = intent.getBooleanExtra(FilePickerBuilder.EXTRA_VIDEOS, false);

        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM,
                Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS}) {
            // Files are found by walking these folders to two levels below each one and matching
            // file extensions. The library instead queries the device's MediaStore, so media in
            // other folders or with other extensions, such as heic or webp, is listed there but
            // not here.
            collect(Environment.getExternalStoragePublicDirectory(folder), images, videos, 2);
        }
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());

        final ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.isItemChecked(position) && list.getCheckedItemCount() > maxCount) {
                list.setItemChecked(position, false);
            }
        });
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<Uri> picked = new ArrayList<>();
            for (int i = 0; i < files.size(); i++) {
                if (list.isItemChecked(i)) picked.add(PickedMediaProvider.uriFor(getPackageName(), files.get(i)));
            }
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FilePickerBuilder.KEY_SELECTED_MEDIA, picked));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setResult(RESULT_CANCELED);
    }

    private void collect(File dir, boolean images, boolean videos, int depth) {
        File[] entries = dir == null ? null : dir.listFiles();
        if (entries == null) return;
        Arrays.sort(entries);
        for (File entry : entries) {
            if (entry.isDirectory()) {
                if (depth > 0) collect(entry, images, videos, depth - 1);
                continue;
            }
            String name = entry.getName();
            String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if ((images && IMAGE_TYPES.contains(type)) || (videos && VIDEO_TYPES.contains(type))) {
                files.add(entry);
            }
        }
    }
}
