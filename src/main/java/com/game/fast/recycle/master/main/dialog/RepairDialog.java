/*
 * Shows the stored repair progress and keeps it current while the popup is attached. On attach it
 * draws the value once and registers for "updateRepair". Each matching broadcast redraws the text;
 * no data is read from the intent. The value is always read from CleanStats.mmkv, with 0 as the
 * default before anything is stored.
 */
package com.game.fast.recycle.master.main.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.CleanStats;

import com.game.fast.recycle.master.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Shows the stored repair progress and follows the "updateRepair" broadcasts while it is shown.
 */
public class RepairDialog extends BasePopupView {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showProgress();
        }
    };

    public RepairDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_repair;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.home_repair_close).setOnClickListener(v -> g());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showProgress();
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from within this app reach the
        // receiver.
        ContextCompat.registerReceiver(getContext(), receiver, new IntentFilter("updateRepair"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This pairs with the registration in onAttachedToWindow. Without it, the context would
        // keep the receiver, and the popup with it, after detach.
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }

    void showProgress() {
        TextView progress = findViewById(R.id.home_repair_progress);
        progress.setText(getContext().getString(R.string.home_repair_progress, CleanStats.mmkv.decodeFloat("REPAIR_PROGRESS", 0f)));
    }
}
