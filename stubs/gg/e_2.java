// Stand-in for the permission library's headless request fragment. It asks for all-files access
// through its settings screen (request code 1025) and for runtime permissions with a dialog, then
// reports what was granted and denied to the callback and removes itself.
package gg;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class e_2 extends Fragment {
    static final int SETTINGS_REQUEST_CODE = 1025;
    static final int RUNTIME_REQUEST_CODE = 1026;

    private ArrayList<String> permissions;
    private c_2 callback;
    private boolean settingsAsked;

    public static void d(FragmentActivity activity, ArrayList<String> permissions, c_2 callback) {
        e_2 fragment = new e_2();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, e_2.class.getName()).commitNowAllowingStateLoss();
        fragment.request();
    }

    private void request() {
        // Only all-files access goes to a settings screen in this stub; the other special
        // permissions are never requested and are reported from their current state, unlike the
        // library, which opens a settings page for each special permission.
        if (!settingsAsked && f_2.b() && permissions.contains(d_2.MANAGE_EXTERNAL_STORAGE)
                && !f_2.granted(requireContext(), d_2.MANAGE_EXTERNAL_STORAGE)) {
            settingsAsked = true;
            startActivityForResult(androidx.activity.o_2.h(requireContext()), SETTINGS_REQUEST_CODE);
            return;
        }
        ArrayList<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (!f_2.d(permission) && !f_2.granted(requireContext(), permission)) {
                runtime.add(permission);
            }
        }
        if (runtime.isEmpty()) {
            report();
        } else {
            requestPermissions(runtime.toArray(new String[0]), RUNTIME_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGS_REQUEST_CODE) {
            request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, names, results);
        if (requestCode == RUNTIME_REQUEST_CODE) {
            report();
        }
    }

    private void report() {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (f_2.granted(requireContext(), permission)) {
                granted.add(permission);
                continue;
            }
            denied.add(permission);
            // A settings-screen permission has no rationale to show; a runtime one is denied for
            // good once the system no longer offers a rationale.
            if (f_2.d(permission) && f_2.b()) {
                never = true;
            } else {
                String runtime = d_2.MANAGE_EXTERNAL_STORAGE.equals(permission) ? d_2.READ_EXTERNAL_STORAGE : permission;
                never |= !shouldShowRequestPermissionRationale(runtime);
            }
        }
        FragmentActivity activity = requireActivity();
        activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) {
            callback.b(granted, granted.size() == permissions.size());
        }
        if (!denied.isEmpty()) {
            callback.a(denied, never);
        }
    }
}
