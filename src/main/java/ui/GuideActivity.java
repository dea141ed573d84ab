/*
 * Shows the welcome layout under its window title. The single button is handed to
 * DialogClickListener with action 0, which decides what a tap does.
 */
package ui;

import android.os.Bundle;

import app.events.DialogClickListener;

import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.ui.base.BaseActivity;

/**
 * The welcome page: its button leads to the recycle bin.
 */
public class GuideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_guide);
        setTitle(R.string.home_guide_title);
        findViewById(R.id.home_guide_open).setOnClickListener(new DialogClickListener(this, 0));
    }
}
