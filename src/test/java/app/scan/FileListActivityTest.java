/*
 * Starts the file list screen for the video type over fake external storage that holds one video,
 * one photo and one document, and checks that only the video's path is listed. Storage is mounted
 * and all-files access is granted before launch. The list fills after setup returns, so the test
 * polls the adapter while draining the main looper.
 */
package app.scan;

import static org.junit.Assert.assertEquals;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import app.home.Ui;

import com.game.fast.recycle.master.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileListActivityTest {
    @Test
    public void listsOnlyTheFilesOfItsKind() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // Sets the all-files storage app-op to allowed for this app's uid and package.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.addExternalDir("external");
        File root = Environment.getExternalStorageDirectory();
        // The uppercase .MP4 extension is still expected to match. The photo and the PDF at the
        // root must be left out.
        File clip = new File(root, "Movies/clip.MP4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[10]);
        Files.write(new File(root, "photo.jpg").toPath(), new byte[10]);
        Files.write(new File(root, "notes.pdf").toPath(), new byte[10]);

        Intent intent = new Intent(app, FileListActivity.class)
                .putExtra("type", "videoType");
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        ListView view = list.findViewById(R.id.home_list);
        // Polls up to 100 times with a 20 ms sleep, about 2 seconds, running queued main-looper
        // tasks each time. It stops early once a row appears.
        for (int i = 0; i < 100 && view.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            Ui.idle();
        }
        assertEquals(1, view.getAdapter().getCount());
        // Adapter items are absolute path strings.
        assertEquals(clip.getAbsolutePath(), view.getAdapter().getItem(0));
    }
}
