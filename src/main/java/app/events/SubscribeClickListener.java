/*
 * Handles the subscribe click on PersonalActivity. If CleanStats.skipSubscribeTips() is true, it
 * calls cf.b_2.g right away with "weekly_pay_3days_free". Otherwise it builds a MessageTipsDialog
 * with the home tips strings and SubscribeDialogCallback as its listener, attaches a new
 * PopupConfig and calls w on the dialog.
 */
package app.events;

import android.view.View;

import app.core.CleanStats;
import app.popup.PopupConfig;
import app.screen.PersonalActivity;

import com.game.fast.recycle.master.main.dialog.MessageTipsDialog;
import com.game.fast.recycle.master.R;

public final class SubscribeClickListener implements View.OnClickListener {
    public final PersonalActivity activity;

    public SubscribeClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PersonalActivity personalActivity = this.activity;
        personalActivity.getClass();
        // This branch returns before any dialog is built.
        if (CleanStats.skipSubscribeTips()) {
            cf.b_2.g(personalActivity, "weekly_pay_3days_free");
            return;
        }
        MessageTipsDialog messageTipsDialog = new MessageTipsDialog(personalActivity);
        messageTipsDialog.title = messageTipsDialog.getContext().getString(R.string.home_tips_title);
        messageTipsDialog.message = messageTipsDialog.getContext().getString(R.string.home_tips_message);
        messageTipsDialog.positiveText = messageTipsDialog.getContext().getString(R.string.home_tips_positive);
        messageTipsDialog.negativeText = messageTipsDialog.getContext().getString(R.string.home_tips_negative);
        // Positive opens AppSubDialog; negative calls cf.b_2.g with an empty string instead of the
        // product id.
        messageTipsDialog.listener = new SubscribeDialogCallback(personalActivity);
        messageTipsDialog.c = new PopupConfig();
        messageTipsDialog.w();
    }
}
