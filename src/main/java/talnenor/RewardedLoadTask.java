/*
 * Runnable that starts loading one rewarded handler and, once its listener reports onAdLoaded,
 * puts that handler into the owner's b keyed by the ad unit id.
 */
package talnenor;

import adload.AdInfo;
import adload.AdLoadListener;

import handlers.RewardedHandler;

public final class RewardedLoadTask implements Runnable {
    public final TalneNorAdapter owner;
    public final RewardedHandler handler;
    public final AdInfo adInfo;

    public RewardedLoadTask(TalneNorAdapter owner, RewardedHandler handler, AdInfo adInfo) {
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
