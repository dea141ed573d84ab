/*
 * Runnable that starts loading one interstitial handler and, when the load listener reports
 * onAdLoaded, puts the handler into its owner's b under the ad unit id; otherwise nothing is
 * recorded.
 */
package talnenor;

import adload.AdInfo;
import adload.AdLoadListener;

import handlers.InterstitialHandler;

public final class InterstitialLoadTask implements Runnable {
    public final TalneNorAdapter owner;
    public final InterstitialHandler handler;
    public final AdInfo adInfo;

    public InterstitialLoadTask(TalneNorAdapter owner, InterstitialHandler handler, AdInfo adInfo) {
        this.owner = owner;
        this.handler = handler;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public final void onAdLoaded() {
                owner.b.put(adInfo.adUnitId, handler);
            }
        };
        handler.load(listener);
    }
}
