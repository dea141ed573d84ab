/*
 * Clicks a single button on each of several small screens and checks where the click leads. The
 * checks cover the started activity's class, action, extra or data, the dialogs attached to the
 * window, the last analytics event, and whether the screen is finishing. Ui.nextStarted() consumes
 * one started intent per check, so checks must follow the order of the clicks.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.core.AnalyticsTracker;
import app.core.CleanStats;
import app.home.Ui;
import app.scan.FileListActivity;

import com.game.fast.recycle.master.R;
import com.game.fast.recycle.master.main.dialog.AppSubDialog;
import com.game.fast.recycle.master.main.dialog.MessageTipsDialog;

import notification.NotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.GuideActivity;
import ui.RecommendActivity;
import ui.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * setup() takes the activity through create, start and resume, so its views exist and respond
     * to performClick.
     */
    private static Activity clickIn(Class<? extends Activity> screen, int button) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(button).performClick();
        return activity;
    }

    private static void assertNext(Class<?> screen) {
        assertEquals(screen.getName(), Ui.nextStarted().getComponent().getClassName());
    }

    @Test
    public void personalOpensSettingsAndAsksBeforeStoreOrOffer() {
        // Clearing the skip flag makes the subscription button show the tips dialog first.
        CleanStats.mmkv.encode("SKIP_SUBSCRIBE_TIPS", false);
        Activity personal = clickIn(PersonalActivity.class, R.id.home_personal_settings);
        assertNext(SettingsActivity.class);
        personal.findViewById(R.id.home_personal_subscription).performClick();
        // The dialog is found as a direct child of the activity's decor view.
        MessageTipsDialog tips = Ui.popup(personal, MessageTipsDialog.class);
        assertEquals(personal.getString(R.string.home_tips_title), tips.title);
        tips.findViewById(R.id.home_tips_negative_button).performClick();
        // The negative button is expected to start a view of the store's subscription management
        // page.
        assertEquals("https://play.google.com/store/account/subscriptions", Ui.nextStarted().getDataString());
        tips.findViewById(R.id.home_tips_positive_button).performClick();
        // The positive button opens the subscription dialog and dismisses the tips dialog.
        assertNotNull(Ui.popup(personal, AppSubDialog.class));
        assertNull(Ui.popup(personal, MessageTipsDialog.class));
    }

    @Test
    public void notificationOpensPhotoListAndLeaves() {
        // The tracker's event list outlives a single screen, so it is emptied first; lastEvent()
        // then reflects only this click.
        AnalyticsTracker.getInstance().events.clear();
        Activity notify = clickIn(NotifyActivity.class, R.id.home_notify_open);
        Intent next = Ui.nextStarted();
        assertEquals(FileListActivity.class.getName(), next.getComponent().getClassName());
        // The notification screen opens the file list with the simple photo type.
        assertEquals("photoSimpleType", next.getStringExtra("type"));
        assertEquals("notify_act/notify_act/click", Ui.lastEvent());
        assertTrue(notify.isFinishing());
    }

    @Test
    public void guideOpensRecycleBinAndLeaves() {
        Activity guide = clickIn(GuideActivity.class, R.id.home_guide_open);
        assertNext(RecycleBinActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void recommendButtonsOpenStorePages() {
        Activity recommend = clickIn(RecommendActivity.class, R.id.home_recommend_app);
        // Each button starts one ACTION_VIEW intent, and each nextStarted() call consumes one of
        // them.
        assertEquals(Intent.ACTION_VIEW, Ui.nextStarted().getAction());
        recommend.findViewById(R.id.home_recommend_rate).performClick();
        assertEquals(Intent.ACTION_VIEW, Ui.nextStarted().getAction());
    }
}
