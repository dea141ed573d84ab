package ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.core.RemoteConfigInitializer;
import app.events.AdInitHandler;
import app.events.AdsInitCallback;
import app.screen.MainActivity;

import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.ui.base.BaseActivity;

import xe.ConsentInformation;

/**
 * The start screen: starts the remote config, then the ads start-up, which ends in goNext().
 */
public class LaunchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_title);
        ((TextView) findViewById(R.id.home_screen_title)).setText(R.string.app_name);
        RemoteConfigInitializer.getInstance(this);
        ConsentInformation.requestConsentInfoUpdate(this, new AdsInitCallback(this), new AdInitHandler(this));
    }

    public void loadAds() {
        // No ad service is connected, so there is nothing to preload.
    }

    public void goNext() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
