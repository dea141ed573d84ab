package app.scan;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the file list for one kind of file: "photoSimpleType", "videoType", "documentType",
 * "audioType" or "recent_file".
 */
public final class IntentUtils {
    public static final String EXTRA_TYPE = "type";

    public static void openFileList(Activity activity, String type) {
        activity.startActivity(new Intent(activity, FileListActivity.class).putExtra(EXTRA_TYPE, type));
    }
}
