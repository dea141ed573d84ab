/*
 * Shows one recycle-bin file. The path from "key_media_data" gives the title and is the file the
 * share button passes to FileShareHelper. The back button is handed to MultiActionClickListener
 * with action 0.
 */
package ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.FileShareHelper;
import app.events.MultiActionClickListener;
import app.home.VideoPreviewFragment;

import com.game.fast.recycle.master.R;

import java.io.File;

/**
 * Shows one recycle-bin item through VideoPreviewFragment. The extras are the fragment's
 * arguments: "key_media_data" (the path) and "key_media_type" (true for a video).
 */
public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bin_activity_detail);
        // If the extra is missing, path is null and new File(null) throws, so callers must pass
        // it.
        final String path = getIntent().getStringExtra("key_media_data");
        ((TextView) findViewById(R.id.bin_detail_title)).setText(new File(path).getName());
        findViewById(R.id.bin_detail_back).setOnClickListener(new MultiActionClickListener(this, 0));
        findViewById(R.id.bin_detail_share).setOnClickListener(v -> FileShareHelper.shareFile(this, path));
        // After recreation the fragment manager restores the preview it already holds, and adding
        // it again here would stack a second one.
        if (savedInstanceState == null) {
            VideoPreviewFragment fragment = new VideoPreviewFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.bin_detail_preview, fragment).commit();
        }
    }
}
