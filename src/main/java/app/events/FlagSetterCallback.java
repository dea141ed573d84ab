/*
 * When the ad flow finishes, shows the result on the ResultActivity and then sets its adShown
 * flag.
 */
package app.events;

import app.ads.AdManager;

import ui.ResultActivity;

public final class FlagSetterCallback implements AdManager.FinishCallback {
    public final ResultActivity activity;

    public FlagSetterCallback(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override // app.ads.AdManager.FinishCallback
    public final void onFinish() {
        ResultActivity resultActivity = this.activity;
        resultActivity.showResult();
        // adShown is set only after showResult returns, so showResult still sees the flag's
        // previous value.
        resultActivity.adShown = true;
    }
}
