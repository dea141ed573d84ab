package notification;

import android.os.Bundle;

import app.events.ActivityNavClickListener;

import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.ui.base.BaseActivity;

/**
 * The page a notification opens: its button leads to the photo list.
 */
public class NotifyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_notify);
        setTitle(R.string.home_notify_title);
        findViewById(R.id.home_notify_open).setOnClickListener(new ActivityNavClickListener(this, 1));
    }
}
