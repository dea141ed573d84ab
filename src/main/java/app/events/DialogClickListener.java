/*
 * Click handler whose action decides what target must be. Action 0 takes a GuideActivity, opens
 * RecycleBinActivity and finishes the guide. Action 1 takes a MessageTipsDialog and forwards the
 * click to its listener's onPositive. Any other value does nothing. A target of the wrong type
 * throws ClassCastException.
 */
package app.events;

import android.content.Intent;
import android.view.View;

import com.game.fast.recycle.master.main.dialog.MessageTipsDialog;

import listener.TipsDialogListener;

import app.screen.RecycleBinActivity;

import ui.GuideActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0:
                GuideActivity guideActivity = (GuideActivity) obj;
                guideActivity.getClass();
                guideActivity.startActivity(new Intent(guideActivity, RecycleBinActivity.class));
                // Finishing the guide keeps it out of the back stack behind the recycle bin.
                guideActivity.finish();
                return;
            case 1:
                MessageTipsDialog messageTipsDialog = (MessageTipsDialog) obj;
                TipsDialogListener listener = messageTipsDialog.listener;
                // With no listener set, the click is ignored; the dialog itself is left untouched
                // here either way.
                if (listener != null) {
                    listener.onPositive(messageTipsDialog);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
