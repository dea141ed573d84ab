/*
 * Shares one file through the system chooser. The path becomes a content Uri from the app's
 * FileProvider, whose authority is the package name followed by ".fileProvider", and the Uri goes
 * out in an ACTION_SEND intent of any MIME type.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import com.game.fast.recycle.master.R;

public final class FileShareHelper {
    public static void shareFile(Context context, String str) {
        File file = new File(str);
        StringBuilder sb = new StringBuilder();
        sb.append(context.getPackageName());
        sb.append(".fileProvider");
        // FileProvider throws IllegalArgumentException if the file is outside the paths the
        // provider is set up to serve.
        Uri uriForFile = FileProvider.getUriForFile(context, sb.toString(), file);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("*/*");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the Uri.
        intent.addFlags(1);
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        Intent createChooser = Intent.createChooser(intent, context.getString(R.string.share_file_title));
        // If no app can handle the chooser, the error is printed and the share does nothing.
        try {
            context.startActivity(createChooser);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
