/*
 * Answers the subscribe tips dialog for a PersonalActivity. Positive builds an AppSubDialog with a
 * new PopupConfig, calls w on it, then calls g on the tips dialog. Negative calls cf.b_2.g with
 * the activity and an empty string and leaves the tips dialog untouched.
 */
package app.events;

import app.popup.PopupConfig;
import app.screen.PersonalActivity;

import com.game.fast.recycle.master.main.dialog.AppSubDialog;
import com.game.fast.recycle.master.main.dialog.MessageTipsDialog;
import com.lxj.xpopup.core.BasePopupView;

import listener.TipsDialogListener;

public final class SubscribeDialogCallback implements TipsDialogListener {
    public final PersonalActivity activity;

    public SubscribeDialogCallback(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // listener.TipsDialogListener
    public final void onPositive(MessageTipsDialog messageTipsDialog) {
        BasePopupView subDialog = new AppSubDialog(this.activity);
        subDialog.c = new PopupConfig();
        subDialog.w();
        // The subscription dialog is set up before g runs on the tips dialog.
        messageTipsDialog.g();
    }

    @Override // listener.TipsDialogListener
    public final void onNegative(MessageTipsDialog messageTipsDialog) {
        cf.b_2.g(this.activity, "");
    }
}
