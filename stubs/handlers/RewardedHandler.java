// Stand-in for Unity's SCAR rewarded ad (Unity Ads and GMA are not served): ads are not fetched here,
// so a cached ad loads and a missing one is reported through the error handler.
package handlers;

import android.content.Context;

import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import adload.AdInfo;
import adload.AdLoadListener;
import cache.CachedAd;

public class RewardedHandler {
    public final Context context;
    public final CachedAd ad;
    public final AdInfo adInfo;
    public final c_2<i_2> errorHandler;
    public final ScarRewardedAdHandler listener;

    public RewardedHandler(Context context, CachedAd ad, AdInfo adInfo, c_2<i_2> errorHandler, ScarRewardedAdHandler listener) {
        this.context = context;
        this.ad = ad;
        this.adInfo = adInfo;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void load(AdLoadListener loadListener) {
        if (ad != null) {
            loadListener.onAdLoaded();
        } else {
            errorHandler.handleError(new i_2("Missing queryInfo for " + adInfo.adUnitId));
        }
    }
}
