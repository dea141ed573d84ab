package com.game.fast.recycle.master.main.dialog;

import android.content.Context;
import android.widget.TextView;

import app.events.ExitDialogClickListener;

import com.game.fast.recycle.master.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Asks before leaving. Its first button goes to the recommendation when recommend is set and
 * otherwise stays; the second closes the screen.
 */
public class ExitDialog extends BasePopupView {
    public final boolean recommend;
    public final Context context;

    public ExitDialog(Context context, boolean recommend) {
        super(context);
        this.context = context;
        this.recommend = recommend;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_exit;
    }

    @Override
    protected void onCreate() {
        TextView action = findViewById(R.id.home_exit_action);
        action.setText(recommend ? R.string.home_exit_recommend : R.string.home_exit_stay);
        action.setOnClickListener(new ExitDialogClickListener(this, 1));
        findViewById(R.id.home_exit_leave).setOnClickListener(v -> {
            g();
            getActivity().finish();
        });
    }
}
