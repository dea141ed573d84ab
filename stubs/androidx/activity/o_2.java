// Stand-in for the permission library's settings-page intents (under the package R8 gave them;
// not part of the real androidx.activity artifact).
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public final class o_2 {
    /** The app's details screen. */
    public static Intent d(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(g(context));
        return intent;
    }

    /** The all-files access screen, for this app where possible. */
    public static Intent h(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(g(context));
        if (!b(context, intent)) {
            intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        }
        if (!b(context, intent)) {
            intent = d(context);
        }
        return intent;
    }

    /** The install-unknown-apps screen. */
    public static Intent e(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.setData(g(context));
        return b(context, intent) ? intent : d(context);
    }

    /** The draw-over-other-apps screen. */
    public static Intent i(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(g(context));
        return b(context, intent) ? intent : d(context);
    }

    /** The app's notification settings. */
    public static Intent f(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        return b(context, intent) ? intent : d(context);
    }

    public static Uri g(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    /** Some activity can handle the intent. */
    public static boolean b(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
