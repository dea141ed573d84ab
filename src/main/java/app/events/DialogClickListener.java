package app.events;

import android.content.Intent;
import android.view.View;

import com.game.fast.recycle.master.main.dialog.MessageTipsDialog;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import g9.t1_2;

import listener.TipsDialogListener;

import ui.GuideActivity;
import ui.RecycleBinActivity;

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
                // The guide is finished after the start so that Back does not return to it.
                GuideActivity guideActivity = (GuideActivity) obj;
                guideActivity.getClass();
                guideActivity.startActivity(new Intent(guideActivity, RecycleBinActivity.class));
                guideActivity.finish();
                return;
            case 1:
                MessageTipsDialog messageTipsDialog = (MessageTipsDialog) obj;
                TipsDialogListener listener = messageTipsDialog.listener;
                // With no listener set, the click is silently ignored.
                if (listener != null) {
                    listener.onPositive(messageTipsDialog);
                    return;
                }
                return;
            default:
                // target must be a StyledPlayerControlView.i_2, and the click acts on its
                // enclosing view.
                StyledPlayerControlView styledPlayerControlView = ((StyledPlayerControlView.i_2) obj).this$0$;
                t1_2 player = styledPlayerControlView.j0;
                // Only when a player exists and j(29) holds are the parameters rebuilt and set.
                // Otherwise m.dismiss() is skipped too.
                if (player != null && player.j(29)) {
                    ab.r_2 parameters = styledPlayerControlView.j0.n();
                    styledPlayerControlView.j0.d(parameters.a().b(3).e().a());
                    styledPlayerControlView.m.dismiss();
                    return;
                }
                return;
        }
    }
}
