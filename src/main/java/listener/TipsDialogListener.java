package listener;

import com.game.fast.recycle.master.main.dialog.MessageTipsDialog;

/**
 * Answers of a MessageTipsDialog's two buttons.
 */
public interface TipsDialogListener {
    void onPositive(MessageTipsDialog dialog);

    void onNegative(MessageTipsDialog dialog);
}
