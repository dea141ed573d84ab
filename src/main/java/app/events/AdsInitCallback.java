/*
 * When the xe.a_2 callback fires, marks the launch screen's AdManager as initialized, starts the
 * Mobile Ads SDK with the manager's context, then loads ads and moves on from the launch screen.
 */
package app.events;

import app.ads.AdManager;

import com.google.android.gms.ads.MobileAds;

import ui.LaunchActivity;

public final class AdsInitCallback implements xe.a_2 {
    public final LaunchActivity activity;

    public AdsInitCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override // xe.a_2
    public final void a() {
        LaunchActivity activity = this.activity;
        activity.getClass();
        AdManager adManager = AdManager.getInstance(activity);
        adManager.initialized = true;
        // An initialize failure is caught and printed, so loadAds and goNext still run.
        try {
            MobileAds.initialize(adManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.loadAds();
        activity.goNext();
    }
}
