package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Finds the MediaStore row of a file by its absolute path. */
public final class MediaUriLookup {
    /** The content Uri of the row whose DATA is absPath, or null when there is none. */
    public static Uri findUri(ContentResolver resolver, String absPath) {
        Uri files = MediaStore.Files.getContentUri("external");
        Cursor cursor = resolver.query(files, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{absPath}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? ContentUris.withAppendedId(files, cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
