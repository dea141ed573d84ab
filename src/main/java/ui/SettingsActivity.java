/*
 * Uses the shared title layout and sets the settings title twice: as the window title and in
 * home_screen_title. Nothing else on the page is set up here.
 */
package ui;

import android.os.Bundle;
import android.widget.TextView;

import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.ui.base.BaseActivity;

/**
 * The settings page: its title only.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_title);
        setTitle(R.string.home_settings_title);
        ((TextView) findViewById(R.id.home_screen_title)).setText(R.string.home_settings_title);
    }
}
