/*
 * Reports the bytes a clean released after an interstitial. onCreate asks AdManager to show the ad
 * with a FlagSetterCallback. The text is made visible only by showResult(), which reads
 * EXTRA_RELEASED and formats it with formatSizeDecimal.
 */
package ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.core.FileSizeFormatter;
import app.events.ExitDialogClickListener;
import app.events.FlagSetterCallback;

import com.game.fast.recycle.master.R;

/**
 * Shows the bytes a clean released, once the interstitial has finished.
 */
public class ResultActivity extends AppCompatActivity {
    public static final String EXTRA_RELEASED = "released";

    public boolean adShown;
    private TextView resultText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setTitle(R.string.result_title);
        resultText = findViewById(R.id.result_text);
        findViewById(R.id.result_back).setOnClickListener(new ExitDialogClickListener(this, 0));
        AdManager.getInstance(this).showInterstitial(this, new FlagSetterCallback(this));
    }

    public void showResult() {
        // A missing extra counts as 0 bytes released.
        long released = getIntent().getLongExtra(EXTRA_RELEASED, 0L);
        resultText.setText(getString(R.string.result_released, FileSizeFormatter.formatSizeDecimal(released)));
        resultText.setVisibility(View.VISIBLE);
    }
}
