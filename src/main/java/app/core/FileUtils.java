package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/** File helpers for restoring items from the recycle bin to the gallery. */
public final class FileUtils {
    /** Extensions (lowercase, no dot) whose files are taken as mp4 without sniffing the header. */
    public static final Collection<String> ignoredSignatures = Collections.singleton("mp4");

    /** Two uppercase-able hex digits per byte, zero-padded ("00" for 0). */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** Values for a MediaStore video row of the file, dated timeMillis. */
    public static ContentValues mediaValues(File file, long timeMillis) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/" + (dot == -1 ? "" : name.substring(dot + 1)));
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, timeMillis);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeMillis / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeMillis / 1000);
        return values;
    }

    /**
     * Copies the file into the public "FastRecycleMaster" folder and returns the new path, or ""
     * when the copy fails. With scan set, the media scanner is told about the new file.
     */
    public static String saveFileToCustomPath(String path, boolean scan, Context context) {
        File source = new File(path);
        File target = new File(new File(PathUtils.getExternalDcimPath() + "/", "FastRecycleMaster"), source.getName());
        if (!com.blankj.utilcode.util.FileUtils.copy(source, target)) {
            return "";
        }
        if (scan) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        }
        return target.getPath();
    }
}
