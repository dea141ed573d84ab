// Stand-in for Unity's SCAR adapter base (Unity Ads is not served): the loaded ads by ad unit id and the
// error handler.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import adload.AdInfo;
import signals.SignalCollector;

public abstract class h_2 {
    public SignalCollector a;
    public final Map<String, Object> b = new ConcurrentHashMap<>();
    public final c_2<i_2> d;

    public h_2(c_2<i_2> errorHandler) {
        this.d = errorHandler;
    }

    public abstract void a(Context context, AdInfo adInfo, ScarInterstitialAdHandler listener);

    public abstract void b(Context context, AdInfo adInfo, ScarRewardedAdHandler listener);
}
