/*
 * Binds the settings row to a navigation listener with action 0 and the subscription row to the
 * subscribe listener, both holding this activity.
 */
package app.screen;

import android.os.Bundle;

import app.events.ActivityNavClickListener;
import app.events.SubscribeClickListener;

import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.ui.base.BaseActivity;

/**
 * The user's page: settings and the subscription.
 */
public class PersonalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_personal);
        setTitle(R.string.home_personal_title);
        findViewById(R.id.home_personal_settings).setOnClickListener(new ActivityNavClickListener(this, 0));
        findViewById(R.id.home_personal_subscription).setOnClickListener(new SubscribeClickListener(this));
    }
}
