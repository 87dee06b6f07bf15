// Stand-in for the braver doc picker tool (com.braver.tool.picker.BraverDocPathUtils), written from
// how this app calls it: getSourceDocPath(context, uri) gives a file path for a picked document.
package com.braver.tool.picker;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BraverDocPathUtils {

    private BraverDocPathUtils() {
    }

    /**
     * The path of a file Uri; for a content Uri, the file the provider names in its data column
     * when that file exists, else a copy of the content in the app's cache folder (under the
     * content's display name). Null when the content cannot be read.
     */
    public static String getSourceDocPath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) return null;

        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).isFile()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0) name = cursor.getString(display);
            }
        } catch (RuntimeException e) {
            // A provider that cannot be queried may still open the content below.
        }
        if (name == null || name.isEmpty()) name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) name = "document";
        File dir = new File(context.getCacheDir(), "documents");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        File out = new File(dir, new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) os.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return out.getAbsolutePath();
    }
}
