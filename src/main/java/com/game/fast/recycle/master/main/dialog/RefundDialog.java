/*
 * Shows the refund layout as a popup that keeps no state and reads no arguments. Its only wired
 * control is the close button, which calls g().
 */
package com.game.fast.recycle.master.main.dialog;

import android.content.Context;

import com.game.fast.recycle.master.R;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Shown to subscribed users from the vip tile.
 */
public class RefundDialog extends BasePopupView {
    public RefundDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_refund;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.home_refund_close).setOnClickListener(v -> g());
    }
}
