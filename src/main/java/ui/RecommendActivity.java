/*
 * Wires the recommendation page's two buttons to separate no-argument listeners:
 * StoreLinkClickListener for the app row and FastRecycleStoreClickListener for the rate row.
 * Neither listener is given the activity, so each must act from the clicked view alone.
 */
package ui;

import android.os.Bundle;

import app.events.FastRecycleStoreClickListener;
import app.events.StoreLinkClickListener;

import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.ui.base.BaseActivity;

/**
 * The recommendation page: the recommended app and this app in the store.
 */
public class RecommendActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_recommend);
        setTitle(R.string.home_recommend_title);
        findViewById(R.id.home_recommend_app).setOnClickListener(new StoreLinkClickListener());
        findViewById(R.id.home_recommend_rate).setOnClickListener(new FastRecycleStoreClickListener());
    }
}
