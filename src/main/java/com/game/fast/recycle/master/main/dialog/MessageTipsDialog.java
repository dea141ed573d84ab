/*
 * Shows a two-button prompt whose texts come from the public fields. onCreate reads those fields
 * once, so set them before the popup is created. The positive button goes to DialogClickListener
 * with action 1, and the negative button calls the listener directly.
 */
package com.game.fast.recycle.master.main.dialog;

import android.content.Context;
import android.widget.TextView;

import app.events.DialogClickListener;

import com.game.fast.recycle.master.R;
import com.lxj.xpopup.core.BasePopupView;

import listener.TipsDialogListener;

/**
 * A title, a message and two buttons; the answers go to the listener.
 */
public class MessageTipsDialog extends BasePopupView {
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public TipsDialogListener listener;

    public MessageTipsDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_message_tips;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.home_tips_title_text)).setText(title);
        ((TextView) findViewById(R.id.home_tips_message_text)).setText(message);
        TextView positive = findViewById(R.id.home_tips_positive_button);
        positive.setText(positiveText);
        positive.setOnClickListener(new DialogClickListener(this, 1));
        TextView negative = findViewById(R.id.home_tips_negative_button);
        negative.setText(negativeText);
        // If no listener is set, this button does nothing, and the popup stays open.
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegative(this);
            }
        });
    }
}
