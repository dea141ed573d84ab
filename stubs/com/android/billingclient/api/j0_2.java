// Stand-in for Unity's SCAR signals storage (Unity Ads is not served): cached ads by ad unit id.
package com.android.billingclient.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cache.CachedAd;

public class j0_2 {
    private final Map<String, CachedAd> ads = new ConcurrentHashMap<>();

    public Object c(String adUnitId) {
        return ads.get(adUnitId);
    }

    public void put(String adUnitId, CachedAd ad) {
        ads.put(adUnitId, ad);
    }
}
