/*
 * Click handler whose action picks the type of target. Action 0 takes a ResultActivity and runs
 * its back handling. Any other value takes an ExitDialog: a recommending dialog calls cf.b_2.k
 * with its context when CleanStats.useStoreOnExit() is true and otherwise opens RecommendActivity,
 * while a non-recommending dialog gets g called on it.
 */
package app.events;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.core.CleanStats;

import com.game.fast.recycle.master.main.dialog.ExitDialog;

import ui.RecommendActivity;
import ui.ResultActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ExitDialogClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0:
                ResultActivity resultActivity = (ResultActivity) obj;
                resultActivity.onBackPressed();
                return;
            default:
                ExitDialog exitDialog = (ExitDialog) obj;
                // recommend is the flag the dialog was built with, as in
                // ExitDialogLauncher.showExitDialog.
                if (exitDialog.recommend) {
                    boolean useStore = CleanStats.useStoreOnExit();
                    Context context = exitDialog.context;
                    // Both recommend branches return without calling g on the dialog.
                    if (useStore) {
                        cf.b_2.k(context);
                        return;
                    }
                    context.startActivity(new Intent(context, RecommendActivity.class));
                    return;
                }
                exitDialog.g();
                return;
        }
    }
}
