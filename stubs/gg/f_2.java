// Stand-in for the permission library's helpers: special-permission test, version checks and the
// grant check.
package gg;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.util.List;

public final class f_2 {
    /** The list holds a permission granted through a settings screen rather than a dialog. */
    public static boolean a(List list) {
        for (Object permission : list) {
            if (d(String.valueOf(permission))) {
                return true;
            }
        }
        return false;
    }

    /** Android 11 (API 30) or higher. */
    public static boolean b() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** Android 8 (API 26) or higher. */
    public static boolean c() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    static boolean d(String permission) {
        return d_2.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || d_2.REQUEST_INSTALL_PACKAGES.equals(permission)
                || d_2.SYSTEM_ALERT_WINDOW.equals(permission)
                || d_2.NOTIFICATION_SERVICE.equals(permission)
                || d_2.WRITE_SETTINGS.equals(permission);
    }

    /** Every listed permission is granted. */
    public static boolean e(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!granted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean granted(Context context, String permission) {
        if (d_2.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (b()) {
                // The primary external storage, named (as the no-argument form looks it up).
                return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            }
            // Before Android 11 all-files access is the two storage runtime permissions.
            return granted(context, d_2.READ_EXTERNAL_STORAGE) && granted(context, d_2.WRITE_EXTERNAL_STORAGE);
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
