package app.events;

import app.ads.AdManager;

import com.google.android.gms.ads.MobileAds;

import ui.LaunchActivity;

/**
 * One handler serves two callback interfaces, and each callback casts target to a different
 * type. Pass only the type that callback expects, or it throws ClassCastException.
 */
public final class AdInitHandler implements xe.b_2, com.applovin.exoplayer2.c.i_2.a_2 {
    public final Object target;

    public AdInitHandler(Object target) {
        this.target = target;
    }

    @Override // com.applovin.exoplayer2.c.i_2.a_2
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((com.applovin.exoplayer2.i.d_2) this.target).a((com.applovin.exoplayer2.i.k_2) buffer);
    }

    /**
     * Error path, but it runs the same startup as AdsInitCallback, so a failure still leads to ad
     * loading and navigation.
     */
    @Override // xe.b_2
    public final void a(xe.e_2 error) {
        LaunchActivity activity = (LaunchActivity) this.target;
        activity.getClass();
        AdManager adManager = AdManager.getInstance(activity);
        // The flag is set before initialisation and stays set even if initialize throws, because
        // the exception is only printed.
        adManager.initialized = true;
        try {
            MobileAds.initialize(adManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ads are requested before moving on to the next screen.
        activity.loadAds();
        activity.goNext();
    }
}
