/*
 * Builds an ExitDialog with the given recommend flag, attaches a new PopupConfig whose b is set to
 * TRUE, and calls w on the dialog.
 */
package app.core;

import android.content.Context;

import com.game.fast.recycle.master.main.dialog.ExitDialog;
import com.lxj.xpopup.core.BasePopupView;

public final class ExitDialogLauncher {
    public static ExitDialogLauncher instance;

    /**
     * Creates the instance on the first call and returns that same one after it; showExitDialog is
     * static and needs no instance.
     */
    public static ExitDialogLauncher getInstance() {
        if (instance == null) {
            instance = new ExitDialogLauncher();
        }
        return instance;
    }

    public static void showExitDialog(Context context, boolean recommend) {
        BasePopupView exitDialog = new ExitDialog(context, recommend);
        app.popup.PopupConfig popupInfo = new app.popup.PopupConfig();
        popupInfo.b = Boolean.TRUE;
        exitDialog.c = popupInfo;
        exitDialog.w();
    }
}
