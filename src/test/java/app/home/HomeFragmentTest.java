/*
 * Robolectric tests of the home page in MainActivity. They cover tab switching and the exit dialog
 * on back, the tiles that open other screens and log events, the subscription offer and purchase,
 * the repair progress that grows toward a limit, and the guide popup. Each test resets the shared
 * MMKV keys and the tracked events, then starts the activity and takes the home fragment and its
 * view binding from the content container.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.AnalyticsTracker;
import app.core.CleanStats;
import app.scan.FileListActivity;
import app.scan.PictureScanActivity;
import app.screen.MainActivity;
import app.screen.PersonalActivity;
import app.screen.RecycleBinActivity;
import app.ui.binding.ScrollContentBinding;

import com.android.billingclient.api.BillingClient;
import com.blankj.utilcode.util.Utils;
import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.dialog.AppSubDialog;
import com.game.fast.recycle.master.main.dialog.ExitDialog;
import com.game.fast.recycle.master.main.dialog.RefundDialog;
import com.game.fast.recycle.master.main.dialog.RepairDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ui.RecommendActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final MMKV kv = CleanStats.mmkv;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ScrollContentBinding binding;

    @Before
    public void setUp() {
        // Every test starts unsubscribed, with no upload, no repair, no scan size, zero progress
        // and an end time of now; the repair tests override these values.
        CleanStats.setSubscribed(false);
        kv.encode("IS_UPLOAD", false);
        kv.encode("IS_REPAIRED", false);
        kv.encode("SCAN_SIZE", 0L);
        kv.encode("END_TIME", System.currentTimeMillis());
        kv.encode("REPAIR_PROGRESS", 0f);
        // Events from earlier tests are dropped, so the last event checked belongs to this test.
        AnalyticsTracker.getInstance().events.clear();
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private HomeFragment start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Ui.idle();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_main_content);
        binding = home.getBinding();
        return home;
    }

    @After
    public void tearDown() {
        // Every test must call start(), because tearDown uses the controller that start() sets.
        controller.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchPagesAndBackAsksBeforeLeaving() {
        // With USE_STORE_ON_EXIT off, pressing back shows the exit dialog.
        kv.encode("USE_STORE_ON_EXIT", false);
        start();
        FragmentManager fragments = activity.getSupportFragmentManager();
        activity.findViewById(R.id.home_main_tab_clean).performClick();
        Ui.idle();
        assertTrue(fragments.findFragmentById(R.id.home_main_content) instanceof StorageCleanFragment);
        activity.findViewById(R.id.home_main_tab_home).performClick();
        Ui.idle();
        assertTrue(fragments.findFragmentById(R.id.home_main_content) instanceof HomeFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ExitDialog exit = Ui.popup(activity, ExitDialog.class);
        // The action button opens RecommendActivity, and the leave button then finishes the main
        // activity.
        exit.findViewById(R.id.home_exit_action).performClick();
        assertEquals(RecommendActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        exit.findViewById(R.id.home_exit_leave).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tilesOpenTheirScreensAndLog() {
        start();
        assertEquals(1, binding.statusView.getChildCount());
        // Each row gives the view to click, the screen it must start, the expected "type" extra or
        // null, and the suffix of the logged event.
        Object[][] cases = {
                {binding.content.picture, PictureScanActivity.class, null, "picture_scan"},
                {binding.content.video, FileListActivity.class, "videoType", "video_scan"},
                {binding.content.document, FileListActivity.class, "documentType", "file_scan"},
                {binding.content.audio, FileListActivity.class, "audioType", "audio_scan"},
                {binding.content.recentFile, FileListActivity.class, "recent_file", "recent_file"},
                {binding.content.recycleBin, RecycleBinActivity.class, null, "recycle_bin"},
                {binding.icon, PersonalActivity.class, null, "personal_click"}};
        for (Object[] c : cases) {
            ((View) c[0]).performClick();
            Intent next = Ui.nextStarted();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            assertEquals(c[2], next.getStringExtra("type"));
            // Every tile logs under the same "main_click/main_click/" prefix, followed by its own
            // name.
            assertEquals("main_click/main_click/" + c[3], Ui.lastEvent());
        }
        binding.content.store.performClick();
        // The store tile opens an ACTION_VIEW intent instead of an app screen.
        assertEquals(Intent.ACTION_VIEW, Ui.nextStarted().getAction());
    }

    @Test
    public void unsubscribedGetsOfferAndPaysThroughFreeTrial() {
        start();
        binding.content.vip.performClick();
        AppSubDialog offer = Ui.popup(activity, AppSubDialog.class);
        View trial = offer.findViewById(R.id.home_sub_free_trial);
        // Without an approved purchase, the trial click only logs sub_free_click; the offer stays
        // open and the user stays unsubscribed.
        trial.performClick();
        Ui.idle();
        assertFalse(CleanStats.isSubscribed());
        assertEquals(offer, Ui.popup(activity, AppSubDialog.class));
        assertEquals("sub_free_click", Ui.lastEvent());

        // Lets the next purchase succeed, after which the same click subscribes the user, closes
        // the offer and hides both the header and the status view.
        BillingClient.approveNextPurchase();
        trial.performClick();
        Ui.idle();
        assertTrue(CleanStats.isSubscribed());
        assertNull(Ui.popup(activity, AppSubDialog.class));
        assertEquals(View.GONE, binding.header.root.getVisibility());
        assertEquals(View.GONE, binding.statusView.getVisibility());
    }

    @Test
    public void subscribedHasNoHeaderAndGetsRefundDialog() {
        CleanStats.setSubscribed(true);
        start();
        assertEquals(View.GONE, binding.header.root.getVisibility());
        binding.content.vip.performClick();
        // For a subscriber, the vip click opens the refund dialog and not the offer.
        assertNotNull(Ui.popup(activity, RefundDialog.class));
        assertNull(Ui.popup(activity, AppSubDialog.class));
    }

    @Test
    public void repairRunsToItsLimitThenStops() {
        kv.encode("IS_UPLOAD", true);
        // 524288000 bytes is 500 × 1024 × 1024, that is 500 MB.
        kv.encode("SCAN_SIZE", 524288000L); // limit 500 + 1024
        kv.encode("REPAIR_PROGRESS", 1523.99f);
        HomeFragment home = start();
        assertEquals(View.VISIBLE, binding.content.repair.getVisibility());
        // Starting at 1523.99, ten seconds of steps must stop exactly at the limit of 1524 rather
        // than pass it, and the scan task must then be off the handler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1524f, kv.decodeFloat("REPAIR_PROGRESS", 0f), 0f);
        assertFalse(home.getMainHandler().hasCallbacks(home.getScanTask()));

        binding.content.repair.performClick();
        TextView progress = Ui.popup(activity, RepairDialog.class).findViewById(R.id.home_repair_progress);
        // The repair dialog shows the stored progress through the home_repair_progress string.
        assertEquals(activity.getString(R.string.home_repair_progress, 1524f), progress.getText().toString());
    }

    @Test
    public void repairStepsOnFromALateEstimateWithoutEndingEarly() {
        kv.encode("IS_UPLOAD", true);
        kv.encode("SCAN_SIZE", 524288000L); // limit 1524
        kv.encode("END_TIME", System.currentTimeMillis() - 77760L * 60000); // 0.9 of 86400 minutes ago
        HomeFragment home = start();
        // The estimate 0.9 * 1524 is stored, and the first step adds only 1524 / 20 / 4320 to it.
        assertEquals(1371.6f + 1524f / 86400, kv.decodeFloat("REPAIR_PROGRESS", 0f), 0.01f);
        // The task stays scheduled, so a repair starting from 1371.6, well short of 1524, keeps
        // stepping.
        assertTrue(home.getMainHandler().hasCallbacks(home.getScanTask()));
    }

    @Test
    public void guideHighlightsRepairAndClosesOnClick() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        start();
        kv.encode("IS_UPLOAD", true);
        // Marking the upload as done and posting true to live_show_guide makes the home page show
        // its guide.
        LiveEventBus.get("live_show_guide", Boolean.class).post(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The bottom check runs again on a later layout, once the scroll has ended.
        binding.scrollView.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, binding.content.repair.getVisibility());
        // The close button belongs to a view attached to the window's decor, outside the
        // fragment's binding, and that view is removed once the button is clicked.
        View close = activity.getWindow().getDecorView().findViewById(R.id.home_guide_close);
        close.performClick();
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.home_guide_close));
    }
}
