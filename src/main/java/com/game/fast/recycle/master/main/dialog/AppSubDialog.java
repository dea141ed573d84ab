/*
 * Shows the subscription offer as a popup and receives purchase results. The free-trial button is
 * handed to MultiActionClickListener with action 1, and the close button calls g(). An unpaid
 * result only shows a toast and leaves the popup open.
 */
package com.game.fast.recycle.master.main.dialog;

import android.content.Context;
import android.widget.Toast;

import app.billing.BillingManager;
import app.core.CleanStats;
import app.events.MultiActionClickListener;

import com.game.fast.recycle.master.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;

/**
 * The subscription offer. A paid purchase is stored and announced with KEY_SUBS_SUCCESS.
 */
public class AppSubDialog extends BasePopupView implements BillingManager.PurchaseListener {
    public final BillingManager billingManager = new BillingManager();

    public AppSubDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_app_sub;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.home_sub_free_trial).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.home_sub_close).setOnClickListener(v -> g());
    }

    @Override
    public void onPurchaseResult(boolean paid, String productId) {
        if (!paid) {
            Toast.makeText(getContext(), R.string.home_sub_unpaid, Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is stored before the event is posted, so anything reacting to KEY_SUBS_SUCCESS
        // that reads CleanStats already sees the user as subscribed.
        CleanStats.setSubscribed(true);
        LiveEventBus.get("KEY_SUBS_SUCCESS", Boolean.class).post(true);
        g();
    }
}
