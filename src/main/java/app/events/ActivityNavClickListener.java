/*
 * Click handler for two screens, where the action picks the type of the stored activity. Action 0
 * expects a PersonalActivity and opens SettingsActivity. Any other value expects a NotifyActivity:
 * it opens the file list for "photoSimpleType", logs a notify_act click and finishes that screen.
 * If the activity does not match the action, the cast throws ClassCastException.
 */
package app.events;

import android.content.Intent;
import android.view.View;

import app.core.AnalyticsTracker;

import com.game.fast.recycle.master.main.ui.base.BaseActivity;

import notification.NotifyActivity;

import ui.SettingsActivity;

import app.scan.IntentUtils;
import app.screen.PersonalActivity;

public final class ActivityNavClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public ActivityNavClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        BaseActivity activity = this.activity;
        switch (action) {
            case 0:
                PersonalActivity personalActivity = (PersonalActivity) activity;
                personalActivity.getClass();
                personalActivity.startActivity(new Intent(personalActivity, SettingsActivity.class));
                return;
            default:
                NotifyActivity notifyActivity = (NotifyActivity) activity;
                notifyActivity.getClass();
                IntentUtils.openFileList(notifyActivity, "photoSimpleType");
                // The click is logged before finish, while the activity is still alive.
                AnalyticsTracker.getInstance().trackEvent("notify_act", "notify_act", "click");
                // Finishing after starting the file list means pressing back does not return to
                // this notification screen.
                notifyActivity.finish();
                return;
        }
    }
}
