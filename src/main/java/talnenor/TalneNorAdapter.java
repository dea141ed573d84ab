/*
 * Adapter with two load entry points, one for interstitial and one for rewarded ads. Each looks up
 * the cached entry for the ad unit id, wraps it with the context, adInfo, the inherited d and the
 * caller's listener in a handler, and posts a load task to TaskExecutor. The constructor gives the
 * SignalCollector it stores in a the same cache instance. After a successful load, the task puts
 * the handler into this adapter's b under that ad unit id.
 */
package talnenor;

import adload.AdInfo;

import android.content.Context;

import cache.CachedAd;

import com.android.billingclient.api.j0_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import handlers.InterstitialHandler;
import handlers.RewardedHandler;

import signals.SignalCollector;

import tasks.TaskExecutor;

public final class TalneNorAdapter extends h_2 {
    public final j0_2 cache = new j0_2();

    public TalneNorAdapter(c_2<i_2> callback) {
        super(callback);
        this.a = new SignalCollector(this.cache);
    }

    @Override
    public final void a(Context context, AdInfo adInfo, ScarInterstitialAdHandler listener) {
        String key = adInfo.adUnitId;
        // Whatever c returns for the key is cast to CachedAd and handed to the handler.
        CachedAd ad = (CachedAd) this.cache.c(key);
        c_2<i_2> unityListener = this.d;
        InterstitialHandler handler = new InterstitialHandler(context, ad, adInfo, unityListener, listener);
        TaskExecutor.post(new InterstitialLoadTask(this, handler, adInfo));
    }

    @Override
    public final void b(Context context, AdInfo adInfo, ScarRewardedAdHandler listener) {
        String key = adInfo.adUnitId;
        CachedAd ad = (CachedAd) this.cache.c(key);
        c_2<i_2> unityListener = this.d;
        RewardedHandler handler = new RewardedHandler(context, ad, adInfo, unityListener, listener);
        TaskExecutor.post(new RewardedLoadTask(this, handler, adInfo));
    }
}
