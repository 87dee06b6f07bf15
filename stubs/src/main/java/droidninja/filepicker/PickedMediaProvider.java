// Stand-in for the device's media store (android.provider.MediaStore) as it answers the content://
// Uris that FilePicker returns: the stand-in picking screen (FilePickerActivity) hands out
// content://<package>.filepicker/<file's absolute path>, and this provider answers them with the
// MediaStore DATA column, the file itself and its MIME type, as the media store does.
package droidninja.filepicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

public class PickedMediaProvider extends ContentProvider {

    /** The Uri this provider answers for the file, kept with its name and extension. */
    static Uri uriFor(String packageName, File file) {
        return new Uri.Builder().scheme("content").authority(packageName + ".filepicker")
                .path(file.getAbsolutePath()).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** One row holding the file's path in the DATA column, or none when the file is gone. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        File file = new File(uri.getPath());
        if (file.isFile()) cursor.addRow(new Object[]{file.getAbsolutePath()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        // The type comes only from the file extension in the Uri, whereas the media store answers
        // with the MIME type it recorded for the item.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
    }

    /** The file, read only; openAssetFileDescriptor and openInputStream come through here. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored, so even a "w" request opens the file read-only, whereas the media
        // store can open an app's own media for writing.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every write is refused here, whereas the media store lets apps insert, update and delete
        // their own media entries.
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
