/*
 * One content container shows either page, each tap replacing it with a fresh fragment; back
 * presses go to the exit dialog.
 */
package app.screen;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.core.ExitDialogLauncher;
import app.home.HomeFragment;
import app.home.StorageCleanFragment;

import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.ui.base.BaseActivity;

/**
 * The main screen: the home page and the storage-clean page, switched by two buttons. Back asks
 * through the exit dialog.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_main);
        // After recreation the fragment manager brings back the shown page, so the home page is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
        // Switching builds a new fragment each time, so a page keeps no state across switches.
        findViewById(R.id.home_main_tab_home).setOnClickListener(v -> show(new HomeFragment()));
        findViewById(R.id.home_main_tab_clean).setOnClickListener(v -> show(new StorageCleanFragment()));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ExitDialogLauncher.showExitDialog(MainActivity.this, true);
            }
        });
    }

    private void show(Fragment fragment) {
        // No back stack entry is added, so back never steps through earlier pages.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_main_content, fragment).commit();
    }
}
