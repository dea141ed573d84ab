/*
 * Click handler whose action picks the owner's type. Action 0 takes a DetailActivity and runs its
 * back handling. Action 1 takes an AppSubDialog and starts a "subs" purchase of
 * "weekly_pay_3days_free". Any other value takes a StorageCleanFragment and opens BrowseActivity
 * with 4 and the fragment's activity. An owner of the wrong type throws ClassCastException.
 */
package app.events;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.core.AnalyticsTracker;

import app.home.ActivityAwareFragment;
import app.home.StorageCleanFragment;

import browse.BrowseActivity;

import com.game.fast.recycle.master.main.dialog.AppSubDialog;

import ui.DetailActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final LifecycleOwner owner;

    public MultiActionClickListener(LifecycleOwner lifecycleOwner, int action) {
        this.action = action;
        this.owner = lifecycleOwner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        LifecycleOwner lifecycleOwner = this.owner;
        switch (action) {
            case 0:
                DetailActivity detailActivity = (DetailActivity) lifecycleOwner;
                detailActivity.onBackPressed();
                return;
            case 1:
                AppSubDialog appSubDialog = (AppSubDialog) lifecycleOwner;
                Activity activity = appSubDialog.getActivity();
                // When getActivity returns null, no purchase starts and no event is logged.
                if (activity != null) {
                    // The dialog itself is passed as the last argument to launchPurchase, and the
                    // event is logged right after the launch call.
                    appSubDialog.billingManager.launchPurchase(activity, "weekly_pay_3days_free", "subs", appSubDialog);
                    AnalyticsTracker.getInstance().logEvent("sub_free_click");
                    return;
                }
                return;
            default:
                ActivityAwareFragment fragment = (StorageCleanFragment) lifecycleOwner;
                BrowseActivity.start(4, fragment.activity);
                return;
        }
    }
}
